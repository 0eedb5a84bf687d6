/*
 * Holds per-task progress counters and earned flags as delegated properties with defaults. The
 * increment helpers raise counters only up to fixed ceilings, while direct assignment through a
 * property, its alias or a put/update setter writes any value with no ceiling. onVideoWatched also
 * adds to AppWallet.watchVideoCount and logs an analytics event. The block at the end exposes the
 * same backing values under extra names for Kotlin and Java callers.
 */
package app.settings

import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.storage2.MmkvDelegate as ValueDelegate
import app.storage2.MmkvDelegate as PreferenceDelegate

/**
 * 各任务的本地进度计数。
 */
object TaskProgressStore {

    var seeAdCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    var seeAdTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }
    var adTaskDoneOnce: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    /**
     * No helper here increments the news counters; they change only by direct assignment or
     * through their aliases.
     */
    var newsClickTimesCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    var newsClickTimesTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }
    var newsTaskFinishCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    var newsReadTimeCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    var newsReadTimeTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var videoCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    var videoTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }
    var videoTaskDoneOnce: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var treasureCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    var treasureTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var newUserCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    var newUserTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var downloadCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    var downloadTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var collectVideoCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    /**
     * Unlike the other earned values this one is an Int, not a Boolean.
     */
    var collectTaskEarnedCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }

    var withSignCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    /**
     * Ceiling for withSignCount in incrementCounters, default 2; lowering it below the current
     * count leaves the count above it, because the check is only count < requires.
     */
    var withSignRequires: Int by ValueDelegate(2, Int::class.javaObjectType) { null }

    /** seeAdCount（最多 10）与 withSignCount（最多 withSignRequires）各 +1 */
    fun incrementCounters() {
        // Each ceiling is checked on its own: with seeAdCount already at 10 and withSignCount at 1
        // of 2, a call leaves seeAdCount at 10 and raises withSignCount to 2.
        if (seeAdCount < 10) seeAdCount++
        if (withSignCount < withSignRequires) withSignCount++
    }

    /** collectVideoCount +1，最多到 5 */
    fun incrementCollectVideoCount() {
        if (collectVideoCount < 5) collectVideoCount++
    }

    /** newUserCount +1，最多到 2 */
    fun incrementNewUserCount() {
        if (newUserCount < 2) newUserCount++
    }

    /** videoCount +1（最多 25）；参数为 1 时额外记录观看并上报事件 */
    fun onVideoWatched(remotePromotionReached: Int) {
        // The ceiling of 25 does not gate the second step: at videoCount 25 an argument of 1 still
        // adds to AppWallet.watchVideoCount and logs the event, and any other argument does
        // neither.
        if (videoCount < 25) videoCount++
        if (remotePromotionReached == 1) {
            AppWallet.watchVideoCount++
            AnalyticsHelper.logEventWithDefaultValue("Watch_Shorts_Event")
        }
    }

    // The same values under the other names and call forms the callers use.
    @JvmField val instance = this
    var seeAdCount2 by this::seeAdCount
    var seeAdTaskEarnedCount2 by this::seeAdTaskEarned
    var adTaskDoneOnceCount2 by this::adTaskDoneOnce
    var videoCount2 by this::videoCount
    var videoTaskEarnedCount2 by this::videoTaskEarned
    var videoTaskDoneOnceCount2 by this::videoTaskDoneOnce
    var treasureCount2 by this::treasureCount
    var treasureTaskEarnedCount2 by this::treasureTaskEarned
    var newUserCount2 by this::newUserCount
    var newUserTaskEarnedCount2 by this::newUserTaskEarned
    var downloadCount2 by this::downloadCount
    var downloadTaskEarnedCount2 by this::downloadTaskEarned
    var collectVideoCount2 by this::collectVideoCount
    var collectTaskEarnedCount2 by this::collectTaskEarnedCount
    var newsClickTimesCount2 by this::newsClickTimesCount
    var newsClickTimesTaskEarnedCount2 by this::newsClickTimesTaskEarned
    var newsTaskFinishCount2 by this::newsTaskFinishCount
    var newsReadTimeCount2 by this::newsReadTimeCount
    var newsReadTimeTaskEarnedCount2 by this::newsReadTimeTaskEarned
    var withSignCount2 by this::withSignCount
    var withSignRequires2 by this::withSignRequires
    @JvmName("withSignCount2Of") fun getWithSignCount2() = withSignCount
    @JvmName("withSignRequires2Of") fun getWithSignRequires2() = withSignRequires
    /**
     * Return the current sign count and its ceiling.
     */
    fun finishStatePrefix() = withSignCount
    fun finishStateSuffix() = withSignRequires
    @JvmName("treasureCount2Of") fun getTreasureCount2() = treasureCount
    @JvmName("seeAdCount2Of") fun getSeeAdCount2() = seeAdCount
    @JvmName("videoCount2Of") fun getVideoCount2() = videoCount
    @JvmName("newUserCount2Of") fun getNewUserCount2() = newUserCount
    @JvmName("downloadCount2Of") fun getDownloadCount2() = downloadCount
    @JvmName("collectVideoCount2Of") fun getCollectVideoCount2() = collectVideoCount
    @JvmName("newsClickTimesCount2Of") fun getNewsClickTimesCount2() = newsClickTimesCount
    @JvmName("newsTaskFinishCount2Of") fun getNewsTaskFinishCount2() = newsTaskFinishCount
    /**
     * Renamed for the same reason, since treasureCount already has the setter
     * setTreasureCount(int); these writes skip the helpers' ceilings.
     */
    @JvmName("putTreasureCount") fun setTreasureCount(value: Int) { treasureCount = value }
    @JvmName("putCollectVideoCount") fun setCollectVideoCount(value: Int) { collectVideoCount = value }
    fun updateCollectVideoCount(value: Int) { collectVideoCount = value }
    /**
     * Same as calling incrementNewUserCount, so the ceiling of 2 still applies.
     */
    fun increaseNewUserCount() = incrementNewUserCount()
    /** A rewarded ad watched in the tasks or after a sign-in counts for both counters. */
    fun increaseSeeAdCount() = incrementCounters()
}
