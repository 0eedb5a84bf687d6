package app.settings

import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.storage2.MmkvDelegate as ValueDelegate
import app.storage2.MmkvDelegate as PreferenceDelegate

/**
 * 各任务的本地进度计数。
 */
object TaskProgressStore {

    /**
     * Each counter and flag persists through PreferenceDelegate, starting at 0 or false. The
     * increment helpers below stop at fixed caps.
     */
    var seeAdCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    private var seeAdTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }
    private var adTaskDoneOnce: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var newsClickTimesCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    private var newsClickTimesTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }
    var newsTaskFinishCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    var newsReadTimeCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    private var newsReadTimeTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var videoCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    private var videoTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }
    private var videoTaskDoneOnce: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var treasureCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    private var treasureTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var newUserCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    private var newUserTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var downloadCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    private var downloadTaskEarned: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType) { null }

    var collectVideoCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    /**
     * This is a count, unlike the Boolean earned flags of the other tasks.
     */
    var collectTaskEarnedCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }

    var withSignCount: Int by PreferenceDelegate(0, Int::class.javaObjectType) { null }
    /**
     * This goes through ValueDelegate, not PreferenceDelegate, and defaults to 2. It is the cap
     * for withSignCount.
     */
    var withSignRequires: Int by ValueDelegate(2, Int::class.javaObjectType) { null }

    /** seeAdCount（最多 10）与 withSignCount（最多 withSignRequires）各 +1 */
    fun incrementCounters() {
        // Caps only stop growth. If withSignRequires drops from 2 to 1 while withSignCount is 2,
        // the count stays at 2.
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
        // The 25 cap applies only to videoCount. A call with 1 still bumps watchVideoToday and
        // logs the event after the cap is reached.
        if (videoCount < 25) videoCount++
        if (remotePromotionReached == 1) {
            AppWallet.watchVideoToday++
            AnalyticsHelper.logEventWithDefaultValue("Watch_Shorts_Event")
        }
    }

}
