/*
 * Handles reward ad events for a TaskView. Earning a reward sets owner.clicked, and closing the ad
 * pays out only if that flag is set, then clears it in both kinds. Kind 0 grants the view's timed
 * reward. Other kinds log the task tag, add the task's coins to the coin LiveData, mark the task
 * as earned in TaskProgressStore by tag, refresh the status line and show a coins dialog. A
 * failure to show and a can't-show event both display the no-ad tip dialog.
 */
package app.pridara

import androidx.lifecycle.MutableLiveData
import app.core.currentCoins
import app.settings.AppWallet
import app.settings.TaskProgressStore
import app.ui.DialogFactory
import com.norletor.video.shorts.google.ad.AdEventListener
import com.norletor.video.shorts.google.analytics.AnalyticsHelper

class RewardAdCallback(val owner: app.pridara.TaskView, val kind: Int) : AdEventListener {

    override fun onAdClose() {
        when (kind) {
            0 -> {
                // clicked is set only in onAdEarn, so closing an ad without earning pays nothing.
                if (owner.clicked) {
                    app.pridara.TaskView.grantTimedReward(owner)
                }
                owner.clicked = false
            }
            else -> {
                if (owner.clicked) {
                    val taskTagFb = owner.taskInfo.tag
                    AnalyticsHelper.logStringEvent("Task_Reward", taskTagFb)
                    // The new balance is the current value plus the reward; for example, 120 coins
                    // and a 30-coin task give 150.
                    val coins = (currentCoins(AppWallet) as Number).toInt()
                    val coinLive: MutableLiveData<Int> = AppWallet.getCoinLive2()
                    coinLive.value = coins + owner.taskInfo.coin
                    // The earned flag is chosen from owner.tag, while analytics use taskInfo.tag.
                    // A tag that matches none of these sets no flag.
                    val taskTag = owner.tag
                    if (taskTag == "task_see_ad") {
                        TaskProgressStore.seeAdTaskEarned = true
                    } else if (taskTag == "task_watch_video") {
                        TaskProgressStore.videoTaskEarned = true
                    } else if (taskTag == "task_new_user") {
                        TaskProgressStore.newUserTaskEarned = true
                    } else if (taskTag == "task_treasure") {
                        TaskProgressStore.treasureTaskEarned = true
                    } else if (taskTag == "task_download") {
                        TaskProgressStore.downloadTaskEarned = true
                    } else if (taskTag == "task_collect") {
                        // The collect count stops at 3. From 0 or 1 it rises and the collect video
                        // count resets to 0 for the next round, while going from 2 to 3 leaves the
                        // video count unchanged.
                        if (TaskProgressStore.collectTaskEarnedCount < 3) {
                            TaskProgressStore.collectTaskEarnedCount = TaskProgressStore.collectTaskEarnedCount + 1
                        }
                        if (TaskProgressStore.collectTaskEarnedCount < 3) {
                            TaskProgressStore.setCollectVideoCount(0)
                        }
                    } else if (taskTag == "task_news_click") {
                        TaskProgressStore.newsClickTimesTaskEarned = true
                    } else if (taskTag == "task_news_read") {
                        TaskProgressStore.newsReadTimeTaskEarned = true
                    }
                    owner.refreshStatusLine()
                    DialogFactory.createGetCoinsDialog(owner.context, owner.taskInfo.coin, null).show()
                }
                owner.clicked = false
            }
        }
    }

    /**
     * Both kinds only mark the reward as earned; the payout waits for onAdClose.
     */
    override fun onAdEarn() {
        when (kind) {
            0 -> owner.clicked = true
            else -> owner.clicked = true
        }
    }

    override fun onAdShow() {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onAdShowFail() {
        when (kind) {
            0 -> {
                app.pridara.TaskView.noAdTipDialog(owner).show()
            }
            else -> {
                app.pridara.TaskView.noAdTipDialog(owner).show()
            }
        }
    }

    private fun reset() {}

    override fun onCantShow() {
        when (kind) {
            0 -> {
                app.pridara.TaskView.noAdTipDialog(owner).show()
            }
            else -> {
                app.pridara.TaskView.noAdTipDialog(owner).show()
            }
        }
    }

    private fun release() {}
}
