package app.core

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.AppTestSupport.idle
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.core.PremiumSteps.buyPremium
import app.core.PremiumSteps.openMe
import app.core.PremiumSteps.popup
import app.settings.AppWallet
import app.storage.Storage
import com.norletor.video.shorts.dialog.ConfirmPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 21: the fast video load and data saver switches on the Me tab: Premium turns them on, they are stored. */
@RunWith(RobolectricTestRunner::class)
class PlaybackSwitchesTest {

    @Before
    fun setUp() {
        startServer()
        PremiumSteps.reset()
    }

    @After
    fun tearDown() = PremiumSteps.reset()

    @Test
    fun switchesNeedPremiumToTurnOnAndAreKeptForTheNextStart() {
        val (_, me) = openMe()
        tap(me.switchCompat1) // the switch itself: its row takes the touch
        idle()
        assertNotNull(popup<ConfirmPopup>()) // not Premium: the offer instead
        assertFalse(me.switchCompat1.isChecked)
        assertEquals(false, AppWallet.fastV2.value)

        buyPremium()
        idle(600) // past the click throttle
        me.linearLayout4.performClick()
        idle(600)
        me.linearLayout3.performClick()
        idle(600)
        assertTrue(me.switchCompat1.isChecked)
        assertTrue(me.switchCompat3.isChecked)
        waitUntil("the switches stored") {
            Storage.defaultMmkv.decodeBool("fastVLoader") && Storage.defaultMmkv.decodeBool("dataSaver")
        }
        me.linearLayout3.performClick() // turning one off
        idle(600)
        assertFalse(me.switchCompat3.isChecked)

        val (_, again) = openMe()
        assertTrue(again.switchCompat1.isChecked)
        assertFalse(again.switchCompat3.isChecked)
    }

    /** A finger's tap on the middle of the view, through the window as the screen delivers it. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }
}
