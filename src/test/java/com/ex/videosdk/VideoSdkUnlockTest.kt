/*
 * Checks when a locked episode 4 (episodes 1 to 3 are free) gets unlocked, and how playback
 * behaves around ads. Payment and rewarded ads go to ExamplePayment and ExampleAds, which only
 * record the order number or the task id and the callback. The test then posts HMAC-signed
 * notifications to the local server with notify() and reports the host-side outcome. A success
 * reported before the server has been notified leaves the episode locked, and the same success
 * reported after it unlocks the episode. The two playback tests call playServedVideos so the
 * players really play, and they keep the activity controller so they can pause and resume the
 * screen.
 */
package com.ex.videosdk

import com.ex.videosdk.SdkTestSupport.PAY_NOTIFY_KEY
import com.ex.videosdk.SdkTestSupport.REWARD_NOTIFY_KEY
import com.ex.videosdk.SdkTestSupport.hmac
import com.ex.videosdk.SdkTestSupport.host
import com.ex.videosdk.SdkTestSupport.next
import com.ex.videosdk.SdkTestSupport.notify
import com.ex.videosdk.SdkTestSupport.waitUntil
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.example.ExampleAds
import com.ex.videosdk.example.ExampleApp
import com.ex.videosdk.example.ExamplePayment
import com.ex.videosdk.ext.view.lastClickTime
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.adapter.VideoDetailPagerAdapter
import com.ex.videosdk.ui.fragment.VideoDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The episode player job (a locked episode) and its unlock and resume rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class VideoSdkUnlockTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // This runs once per class, so every test shares one server.
            SdkTestSupport.startServer()
        }
    }

    /** Opens episode 4 of a drama whose first three are free and returns its page. */
    private fun openLockedEpisode(videoId: Int): Pair<VideoDetailListNewActivity, () -> VideoDetailFragment?> {
        val host = host().get()
        host.openEpisode(videoId, 4)
        val detail = next(host, VideoDetailListNewActivity::class.java)
        val adapter = { detail.viewBinding.vpVideoDetail.adapter as VideoDetailPagerAdapter? }
        // The page is taken at currentItem because the pager opens on the requested episode, not
        // on index 0.
        val page = { adapter()?.getFragment(detail.viewBinding.vpVideoDetail.currentItem) as VideoDetailFragment? }
        // episode_no is a string, so it is compared with "4".
        waitUntil("episode 4 shown") { page()?.checkViewBindingIsInit() == true && page()!!.videoDetail?.episode_no == "4" }
        return detail to page
    }

    @Test
    fun job37_lockedEpisodeStaysLockedUntilThePaymentIsConfirmed() {
        val (_, page) = openLockedEpisode(5)
        // An is_lock value of 1 marks the episode as locked.
        assertEquals(1, page()!!.videoDetail!!.is_lock)
        assertEquals("付费解锁", page()!!.viewBinding.playerDetail.vbContent.btnToPayment.text.toString())
        page()!!.viewBinding.playerDetail.vbContent.btnToPayment.performClick()
        // This throws if the mask fragment is missing, so it is only used after the goods wait has
        // passed.
        val mask = { page()!!.childFragmentManager.findFragmentById(R.id.videoAdvMask)!!.requireView() }
        // The payment mask offers two goods.
        waitUntil("goods") { page()!!.childFragmentManager.findFragmentById(R.id.videoAdvMask)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMaskGoods)?.adapter?.itemCount == 2 }
        lastClickTime = 0
        mask().findViewById<android.view.View>(R.id.btnMaskPayConfirm).performClick()
        // The host has the order once doPayment has recorded its number.
        waitUntil("order handed to the host") { ExamplePayment.pendingOrderNo != null }
        val orderNo = ExamplePayment.pendingOrderNo!!
        // The host says "paid", but the provider never told the server: still locked.
        ExamplePayment.onHostPaymentSucceeded()
        waitUntil("not paid message") { mask().findViewById<android.widget.TextView>(R.id.tvMaskStatus).text.toString() == "订单未支付，本集仍未解锁" }
        assertEquals(1, page()!!.videoDetail!!.is_lock)
        // The payment provider notifies the server; then the host's success unlocks the episode.
        notify("/sdk/v1/pay/notify", """{"order_no":"$orderNo","amount":"199","sign":"${hmac(PAY_NOTIFY_KEY, "$orderNo&199")}"}""")
        ExamplePayment.onHostPaymentSucceeded()
        waitUntil("unlocked") { page()!!.videoDetail!!.is_lock == 0 }
        // The unlock is recorded under drama 5 and then episode "4".
        assertTrue(AppViewModelHolder.get().unlockedVideoMap[5]!!.containsKey("4"))
    }

    @Test
    fun unlockRule_rewardedAdUnlocksOnlyAfterTheAdNetworkConfirms() {
        val (_, page) = openLockedEpisode(6)
        assertEquals(1, page()!!.videoDetail!!.is_lock)
        page()!!.viewBinding.playerDetail.vbContent.btnAuto.performClick()           // "watch an ad to unlock"
        waitUntil("ad requested") { ExampleAds.pendingTaskId != null }
        val taskId = ExampleAds.pendingTaskId!!
        // The ad ends before the server has the reward, so the episode must stay locked.
        ExampleAds.pendingCallback!!.onAdvComplete(120)                               // the ad ended, no reward yet
        val status = { page()!!.childFragmentManager.findFragmentById(R.id.videoAdvMask)!!.requireView().findViewById<android.widget.TextView>(R.id.tvMaskStatus).text.toString() }
        waitUntil("reward not confirmed") { status() == "奖励未确认，本集仍未解锁" }
        assertEquals(1, page()!!.videoDetail!!.is_lock)
        // The reward signature covers the task id alone.
        notify("/sdk/v1/motivation/reward_notify", """{"task_id":"$taskId","sign":"${hmac(REWARD_NOTIFY_KEY, taskId)}"}""")
        // The same callback is called again, now after the server has confirmed the reward.
        ExampleAds.pendingCallback!!.onAdvComplete(120)
        waitUntil("unlocked by the reward") { page()!!.videoDetail!!.is_lock == 0 }
    }

    @Test
    fun unlockRule_anEpisodeUnlockedBehindTheAdPlaysOnlyOnceThePageIsBack() {
        SdkTestSupport.playServedVideos()
        // Cleared so the wait for the ad request below cannot pass on a task id left over from an
        // earlier test.
        ExampleAds.pendingTaskId = null
        val host = host().get()
        host.openEpisode(7, 4)
        // The activity is built by hand from the started intent so the test holds its controller
        // and can pause and resume it.
        val controller = Robolectric.buildActivity(VideoDetailListNewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val pager = controller.get().viewBinding.vpVideoDetail
        val page = { (pager.adapter as VideoDetailPagerAdapter?)?.getFragment(pager.currentItem) as VideoDetailFragment? }
        // The episode is still locked here, yet the wait expects its player to be playing.
        waitUntil("the free preview plays") { page()?.checkViewBindingIsInit() == true && page()!!.videoDetail?.episode_no == "4" && page()!!.viewBinding.playerDetail.isPlaying() }
        page()!!.viewBinding.playerDetail.vbContent.btnAuto.performClick()
        waitUntil("ad requested") { ExampleAds.pendingTaskId != null }
        val taskId = ExampleAds.pendingTaskId!!
        // The reward reaches the server before the ad ends, so the unlock below happens while the
        // screen is paused.
        notify("/sdk/v1/motivation/reward_notify", """{"task_id":"$taskId","sign":"${hmac(REWARD_NOTIFY_KEY, taskId)}"}""")
        controller.pause()                                                           // the host's ad shows over the episode
        ExampleAds.pendingCallback!!.onAdvComplete(120)
        waitUntil("unlocked") { page()!!.videoDetail!!.is_lock == 0 }
        // Two seconds of looper time give the player a chance to start by itself, and the next
        // line checks that it did not.
        SdkTestSupport.idle(2000)
        assertFalse(page()!!.viewBinding.playerDetail.isPlaying())
        controller.resume()
        waitUntil("plays once back") { page()!!.viewBinding.playerDetail.isPlaying() }
    }

    @Test
    fun playerRule_backOnAnAdPageTheEpisodeStaysPaused() {
        SdkTestSupport.playServedVideos()
        val host = host().get()
        // This opens drama 1 at episode 3.
        host.openEpisode(1, 3)
        val controller = Robolectric.buildActivity(VideoDetailListNewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val pager = controller.get().viewBinding.vpVideoDetail
        val adapter = { pager.adapter as VideoDetailPagerAdapter? }
        waitUntil("episodes") { adapter()?.itemCount == 7 }
        // The adapter's list is changed in place so that index 3, right after episode 3, becomes
        // an ad page.
        adapter()!!.videoDetails[3] = VideoDetailBean(isAdv = true)                  // an in-feed ad page after episode 3
        val episode = { adapter()!!.getFragment(2) as VideoDetailFragment }
        // Pager index 2 is episode 3, because the indices start at 0.
        waitUntil("episode 3 plays") { pager.currentItem == 2 && episode().viewBinding.playerDetail.isPlaying() }
        pager.setCurrentItem(3, false)
        waitUntil("paused on the ad page") { !episode().viewBinding.playerDetail.isPlaying() }
        controller.pause().resume()                                                  // the app went to the background and back
        // Two seconds after the resume, the episode must still be paused because the ad page is
        // the one showing.
        SdkTestSupport.idle(2000)
        assertFalse(episode().viewBinding.playerDetail.isPlaying())
    }
}
