package app.settings

/** The liked shorts, kept in AppPrefs.collectInfo. */
object LikeRepository {
    @JvmField val instance = this

    val collectInfo2 get() = AppPrefs.collectInfo
}
