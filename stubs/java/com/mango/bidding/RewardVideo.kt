// Stand-in for the SDK maker's rewarded-video service R8 renamed y3_2 (not served), behind
// BCVideoSDK.startRewardVideo: it opens a reward task on the server for the video's next locked episode,
// lets the host show its rewarded ad (OnCustomAdvListener), reports the ad's eCPM and asks the server
// whether the task is complete. Only a task the server reports complete (state 1, after the ad
// network's reward notification reached it) unlocks the episode.
package com.mango.bidding

import android.app.Activity
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.service.listener.open.OnCustomAdvListener
import com.ex.videosdk.service.listener.open.OnRewardVideoAdvListener

class y3_2 {
    /** 0 idle, 1 a task is running. */
    @JvmField var c: Int = 0
    private var listener: OnRewardVideoAdvListener? = null

    fun a(listener: OnRewardVideoAdvListener) {
        this.listener = listener
    }

    fun a(activity: Activity, videoId: Int, extra: String) {
        val l = listener
        val host = BCVideoSDK.instance.getCustomAdvListener()
        if (host == null) {
            l?.onError(-1, "no rewarded ad: OnCustomAdvListener not set")
            return
        }
        if (c == 1) {
            l?.onError(-3, "a rewarded video is already running")
            return
        }
        c = 1
        val api = BCApplication.gApiViewModelInstance
        val adPlatform = AppViewModelHolder.get().config.value?.mediums?.firstOrNull()?.ad_platform ?: 0
        api.motivationCreateLastEpisodeTask(videoId, adPlatform, { task ->
            l?.onAdvShow()
            host.showRewardVideoAdv(activity, task.task_id, adPlatform, object : OnCustomAdvListener.RewardVideoAdvCallback {
                override fun onAdvComplete(ecpm: Int) {
                    api.updateMotivationEcpm(task.task_id, ecpm, adPlatform, 3, {
                        api.motivationCheckTask(task.task_id, ecpm, 3, { check ->
                            c = 0
                            if (check.state == 1) {
                                AppViewModelHolder.get().unlockedVideoMap
                                    .getOrPut(check.video_id) { mutableMapOf() }[check.episode_no] = 1
                                AppViewModelHolder.get().changeVideoStatus()
                                l?.onReward(check.video_id, check.episode_no, extra)
                            } else {
                                l?.onError(-4, "reward not confirmed by the server")
                            }
                        }, { e -> c = 0; l?.onError(e.errCode, e.errMessage) })
                    }, { c = 0; l?.onError(-5, "ecpm report failed") })
                }

                override fun onAdvFail(message: String) {
                    c = 0
                    l?.onError(-2, message)
                }
            })
        }, { e -> c = 0; l?.onError(e.errCode, e.errMessage) })
    }
}
