/*
 * Waits 2000 ms, calls the activity popup's b(), then shows the "insert_discover_scroll" ad with a
 * lambda playing the video at targetIndex.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedScrollLambda(
    private val activity: DiscoverPlayActivity,
    private val targetIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        activity.popup.b()  // 关闭弹窗

        activity.showInsertAd("insert_discover_scroll") { activity.playVideoAt(activity, targetIndex) }
    }
}
