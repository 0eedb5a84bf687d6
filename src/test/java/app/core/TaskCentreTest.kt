/*
 * Drives the wallet tab of a live MainActivity under Robolectric and checks two kinds of task
 * card. Each test first resets the stored counters it reads, through WalletSteps.put, so every
 * card starts from zero. It then opens the main screen on tab 3 and picks cards out of the
 * wallet's view tree by their tag. One test follows the news card's click into WebTaskActivity and
 * lets time pass with idle until the reading threshold is crossed. The other turns on one rewarded
 * ad unit, watches the placeholder ad, and steps through the button's cool-down while reading
 * coins from the shared AppWallet.coinLive.
 */
package app.core

import android.view.View
import android.widget.TextView
import app.AppTestSupport.idle
import app.core.WalletSteps.find
import app.core.WalletSteps.main
import app.core.WalletSteps.put
import app.core.WalletSteps.rewardAdsOn
import app.core.WalletSteps.shownPopup
import app.core.WalletSteps.wallet
import app.core.WalletSteps.watchAd
import app.pridara.TaskView
import app.settings.AppWallet
import app.settings.TaskProgressStore
import app.settings.UserPrefs
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.TaskUncompletedDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 11: the task centre in the wallet (TaskView cards, TaskProgressStore, WebTaskActivity's reading timer). */
@RunWith(RobolectricTestRunner::class)
class TaskCentreTest {
    /**
     * find walks the tree depth first and checks the root before its children, so this returns the
     * first matching card; a tag with no card gives null, and the cast then fails the test.
     */
    private fun task(root: View, tag: String) = find(root) { it is TaskView && it.tag == tag } as TaskView

    @Test
    fun readingTheNewsFor15SecondsCompletesOneReadTask() {
        put(TaskProgressStore::newsTaskFinishCount, 0)
        put(TaskProgressStore::newsReadTimeCount, 0)
        // The controller is kept so the wallet can be paused and resumed after the reader closes.
        val controller = main(3)
        val main = controller.get()
        val root = wallet(main).second.root
        task(root, "task_news_read").button.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WebTaskActivity::class.java.name, intent.component?.className)
        assertEquals(UserPrefs.newsUrl2, intent.getStringExtra("openUrl"))

        // The reader is built from the very intent the card started, so it gets the same openUrl
        // extra.
        val reader = Robolectric.buildActivity(WebTaskActivity::class.java, intent).setup()
        idle(10_000)
        // After 10 seconds nothing is counted yet; after 16 seconds in all, one task is finished
        // and 15 seconds are stored, so the threshold lies between those two points.
        assertEquals(0, TaskProgressStore.newsTaskFinishCount)
        idle(6_000)
        assertEquals(1, TaskProgressStore.newsTaskFinishCount)
        assertEquals(15, TaskProgressStore.newsReadTimeCount)
        reader.pause().stop().destroy()
        // Resuming the wallet makes it show the stored count again, which the 1/2 check relies on.
        controller.pause().resume() // back in the wallet
        assertNotNull(find(task(root, "task_news_read")) { it is TextView && it.text == "1/2" })
        task(root, "task_news_read").button.performClick() // one of two read: the next article, no reward yet
        assertEquals(WebTaskActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertNotNull(find(task(root, "task_treasure")) { it is TextView && it.text == "Open 10 chests" })
    }

    @Test
    fun seeAdTaskPays500PerAdThenCoolsDown20Seconds_unfinishedTaskExplainsItself() {
        rewardAdsOn()
        put(TaskProgressStore::seeAdCount, 0)
        put(TaskProgressStore::videoCount, 0)
        val main = main(3).get()
        val root = wallet(main).second.root
        // The balance is zeroed after the screen is up, so the reward shows as exactly 500.
        AppWallet.coinLive.value = 0
        val seeAd = task(root, "task_see_ad")
        seeAd.button.performClick()
        watchAd()
        assertEquals(500, AppWallet.coinLive.value)
        assertEquals(1, TaskProgressStore.seeAdCount)
        assertFalse(seeAd.button.isEnabled)
        // Just after the reward the label reads 20s; 5 seconds later it reads 15s, and 21 seconds
        // after the first idle the button is enabled again.
        idle()
        assertEquals("20s", seeAd.button.text.toString()) // the cool-down counts down
        idle(5_000)
        assertEquals("15s", seeAd.button.text.toString())
        idle(16_000)
        assertTrue(seeAd.button.isEnabled)

        task(root, "task_watch_video").button.performClick() // 0 of 25 videos watched
        idle()
        val unfinished = shownPopup(TaskUncompletedDialog::class.java)!!
        // The unfinished video task pays nothing, so the balance is still the 500 from the ad.
        assertEquals(500, AppWallet.coinLive.value)
        unfinished.findViewById<View>(R.id.btCompleteIt).performClick() // "complete it": to the feed tab
        idle()
        assertEquals(0, main.binding.viewPager.currentItem)
    }
}
