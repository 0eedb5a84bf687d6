/*
 * Keeps the newbie-reward flags, check-in time, linked account strings, a wtpm rate and an
 * ad-watch count as delegated properties with defaults, and turns wtpm and that count into an
 * earning. The alias properties at the end read and write the same backing properties, so a change
 * under either name shows under both.
 */
package app.settings

import app.storage2.MmkvDelegate as ValueDelegate
import app.storage2.MmkvDelegate as PreferenceDelegate

object NewbieRewardStore {

    var newbieRewarded: Boolean            by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }
    var newbieSignTask: Boolean    by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }
    var newbieCheckinTime: Long    by PreferenceDelegate(0L, Long::class.javaObjectType) { null }
    private var isUploadNewbie: Boolean    by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }
    var accFb: String                      by PreferenceDelegate("", String::class.java) { null }
    var accWa: String                      by PreferenceDelegate("", String::class.java) { null }
    var accTg: String                      by PreferenceDelegate("", String::class.java) { null }

    /**
     * Rate used by calcWtpmEarning; at its default of 0.0 every earning comes out as the 0.001
     * floor.
     */
    var wtpm: Double                       by ValueDelegate(0.0, Double::class.javaObjectType) { null }

    var withAdWatchCount: Int              by PreferenceDelegate(0, Int::class.javaObjectType) { null }

    // 按 wtpm 计算收益；withAdWatchCount 达到 3 后每两次多扣 10%，结果最低为 0.001
    fun calcWtpmEarning(wtcm: Double): Double {
        // Example: wtpm 2.0, wtcm 500 and count 5 give pu 2, so 1.0 × 0.8 = 0.8. From a count of
        // 21, pu is 10 or more, the factor is zero or below and the floor applies.
        val pu = if (withAdWatchCount < 3) 0 else (withAdWatchCount - 1) / 2
        val result = wtpm * wtcm / 1000.0 * (1f - pu * 0.1000f)
        return if (result < 0.001) 0.001 else result
    }

    /**
     * 礼包信息是否已成功拉取（登录后请求）
     */
    var giftInfoLoaded: Boolean            by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    // The same values under the other names and call forms the callers use.
    var newbieSignTaskDelegate by this::newbieSignTask
    var newbieCheckinTimeDelegate by this::newbieCheckinTime
    val isSignedInToday by this::newbieSignTask
    var giftClaimed by this::newbieRewarded
    val messengerAccount by this::accFb
    var withAdWatchCount2 by this::withAdWatchCount
}
