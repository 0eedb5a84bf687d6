package app.settings

/** User facts the withdraw screen checks, read from UserPrefs. */
object AppMetaCache {
    /** Sent as "is_organic"; an organic user skips the guest withdraw flow. */
    fun isUsa() = UserPrefs.isOrganic

    fun isSubsUser() = UserPrefs.isSubsUser
}
