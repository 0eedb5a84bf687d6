/*
 * Holds per-user flags, counters and strings in one singleton, mostly as delegated properties
 * given a default and the value's boxed class. Two text fields live only in memory. Two flags are
 * derived from stored values on every read, and one of them also asks the telephony service for
 * the SIM country. The tail repeats these values under more names and call forms: each alias
 * reads, or as a var also writes, the same property, and @JvmName renames avoid JVM clashes with
 * generated accessors.
 */
package app.settings

import android.telephony.TelephonyManager
import app.net.AppContext
import app.storage2.MmkvDelegate

object UserPrefs {

    /**
     * Plain static fields, not delegated, so both start as null each time the object is
     * initialised.
     */
    @JvmField
    var cachedText: String? = null

    @JvmField
    var extraText: String? = null

    /**
     * A null default lets an unset value read as null instead of 0.
     */
    var devTimezone: Int? by MmkvDelegate(null, Int::class.javaObjectType) { null }
    var isGetUserSourceNew: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
    var isOrganic: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
    var pushLastTime: Long by MmkvDelegate(0L, Long::class.javaObjectType) { null }
    var isRate: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }

    var guideCount: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }
    var guideTime: Long by MmkvDelegate(0L, Long::class.javaObjectType) { null }

    var signIntervalCount: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    var spinIntervalCount: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    var recommendPkg: String by MmkvDelegate("", String::class.java) { null }

    var sourceInx: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    var firstOpenTime: Long? by MmkvDelegate(null, Long::class.javaObjectType) { null }
    var isLogin: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
    var newbieOpenTime: Long by MmkvDelegate(0L, Long::class.javaObjectType) { null }
    /**
     * Both news URLs start from the same default until one is written.
     */
    var newsUrl1: String by MmkvDelegate("https://portal.example?channel=7049", String::class.java) { null }
    var newsUrl2: String by MmkvDelegate("https://portal.example?channel=7049", String::class.java) { null }
    var abcIdx: Int? by MmkvDelegate(null, Int::class.javaObjectType) { null }

    var referrerUrl: String by MmkvDelegate("", String::class.java) { null }
    var inviteCode: String by MmkvDelegate("", String::class.java) { null }

    var isSubsUser: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
    var isSubsGuideEnd: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
    var isAvatarClickGuideEnd: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
    var isGoSpecialOnce: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }

    /**
     * A null abcIdx never equals 2, so this is true only once 2 is stored.
     */
    val isAbcIdxTwo: Boolean
        get() = abcIdx == 2

    /**
     * Example: abcIdx 2 gives false at once. With source 402 and SIM country "us" the result is
     * false, and with an empty SIM country it is true. Any source outside 400..404, such as 0,
     * gives true.
     */
    val isRestrictedRegion: Boolean
        get() {
            if (abcIdx == 2) return false
            val telephony =
                AppContext.context.getSystemService("phone") as TelephonyManager
            val sourceIndex = sourceInx
            // sources 400..404 only count when no SIM country is known
            return if (sourceIndex in 400..404) {
                if (telephony.simCountryIso.isEmpty()) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        }

    /** Google account name and avatar uri from the last sign-in; null when never signed in. */
    var savedVersion: String? by MmkvDelegate(null, String::class.java) { null }
    /**
     * Nullable like savedVersion; reads return null until a value is written.
     */
    var savedTag: String? by MmkvDelegate(null, String::class.java) { null }

    /** Server user id, 0 while unset. */
    var userId: Long by MmkvDelegate(0L, Long::class.javaObjectType) { null }

    /**
     * Which screen the splash opens: 1 the guide (first opens) and the shorts main screen, 2 the
     * P2 creator page. The splash's attribution (SplashRequestTask) sets it: 2 for the develop cohort.
     */
    var openType: Int by MmkvDelegate(1, Int::class.javaObjectType) { null }
    var appOpenCount: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }
    var directToMain: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }

    /** Token of the $0.1 verification payment; null until paid. */
    var purchaseToken: String? by MmkvDelegate(null, String::class.java) { null }

    // The same values under the other names and call forms the callers use.
    @JvmField val instance = this
    fun getInstance() = this
    /**
     * A hand-written getter and setter, so writes through this name go to isSubsUser.
     */
    var isSubsUser2: Boolean get() = isSubsUser; set(value) { isSubsUser = value }
    /**
     * Renamed because fun isSubsUser2 would share a JVM signature with the getter of the property
     * above. The next line renames for the same reason against isSubsUser's getter.
     */
    @JvmName("subsUser2") fun isSubsUser2() = isSubsUser
    @JvmName("subsUserNow") fun isSubsUser() = isSubsUser
    fun isSubscribed() = isSubsUser
    fun isPremium() = isSubsUser
    val querySubscrStateInOtherPlatform2: Boolean get() = isSubsUser
    /** The app lock is a premium feature: it is enforced only while subscribed. */
    fun isLockEnabled() = isSubsUser
    val isAbcGroupTwo by this::isAbcIdxTwo
    /**
     * Renamed to avoid clashing with the generated isAbcGroupTwo getter; the restrictedRegion
     * rename below has the same reason.
     */
    @JvmName("abcGroupTwo") fun isAbcGroupTwo() = isAbcIdxTwo
    val isRegionExempt by this::isAbcIdxTwo
    val abcIdx2 by this::abcIdx
    val userType by this::abcIdx
    @JvmName("abcIdx2Of") fun getAbcIdx2() = abcIdx
    @JvmName("restrictedRegion") fun isRestrictedRegion() = isRestrictedRegion
    @JvmName("savedVersionOf") fun getSavedVersion() = savedVersion
    /**
     * tag reads savedVersion, while version and profile below read savedTag.
     */
    val tag by this::savedVersion
    val version by this::savedTag
    val profile by this::savedTag
    val hasLoggedIn by this::isLogin
    val organic by this::isOrganic
    val source by this::sourceInx
    val referrerUrl2 by this::referrerUrl
    /**
     * Unlike read-only referrerUrl2, this var also writes referrerUrl.
     */
    var trackingId by this::referrerUrl
    /**
     * Nullable, so assigning null through this name clears the stored offset to its unset state.
     */
    var timezoneOffset by this::devTimezone
    /**
     * Returns null until firstOpenTime has been written.
     */
    fun installTime() = firstOpenTime
    val firstOpenTime2 by this::firstOpenTime
    @JvmName("firstOpenTimeOf") fun getFirstOpenTime() = firstOpenTime
    val newbieOpenTime2 by this::newbieOpenTime
    @JvmName("newbieOpenTime2Of") fun getNewbieOpenTime2() = newbieOpenTime
    var guideCount2 by this::guideCount
    @JvmName("guideCount2Of") fun getGuideCount2() = guideCount
    /**
     * Renamed so these setters do not clash with the setters generated for guideCount and
     * guideTime.
     */
    @JvmName("putGuideCount") fun setGuideCount(value: Int) { guideCount = value }
    @JvmName("putGuideTime") fun setGuideTime(value: Long) { guideTime = value }
}
