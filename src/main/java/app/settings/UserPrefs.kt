package app.settings

import android.telephony.TelephonyManager
import app.net.AppContext
import app.storage2.MmkvDelegate

object UserPrefs {

    /**
     * Plain in-memory fields, not persisted like the delegated properties, so they reset with each
     * process start.
     */
    @JvmField
    var cachedText: String? = null

    @JvmField
    var extraText: String? = null

    /**
     * A null default keeps "never stored" apart from a stored zero.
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
    var newsUrl1: String by MmkvDelegate("https://portal.example?channel=7049", String::class.java) { null }
    var newsUrl2: String by MmkvDelegate("https://portal.example?channel=7049", String::class.java) { null }
    var abcIdx: Int? by MmkvDelegate(null, Int::class.javaObjectType) { null }

    var referrerUrl: String by MmkvDelegate("", String::class.java) { null }
    var inviteCode: String by MmkvDelegate("", String::class.java) { null }

    var isSubsUser: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
    var isSubsGuideEnd: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
    var isAvatarClickGuideEnd: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
    var isGoSpecialOnce: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }

    val isAbcIdxTwo: Boolean
        get() = abcIdx == 2

    /**
     * False only when abcIdx is 2, or when sourceInx is 400..404 and the SIM reports a country;
     * every other source counts as restricted.
     */
    val isRestrictedRegion: Boolean
        get() {
            // Checked first so the telephony service is never queried when abcIdx is 2.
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
}
