package app.core

import android.view.View
import app.AppTestSupport.idle
import app.AppTestSupport.nextScreen
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.core.PremiumSteps.buyPremium
import app.core.PremiumSteps.openMe
import app.core.PremiumSteps.popup
import app.settings.AppWallet
import com.norletor.video.shorts.dialog.ConfirmPopup
import com.norletor.video.shorts.dialog.PassCodePopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 19: the app-lock passcode, set on the Me tab (Premium only) and asked for by the next start. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    @Before
    fun setUp() {
        startServer()
        PremiumSteps.reset()
    }

    @After
    fun tearDown() = PremiumSteps.reset()

    private fun type(popup: PassCodePopup, code: String) {
        popup.binding.etPassword.setText(code)
        idle()
    }

    @Test
    fun premiumUserSetsACodeTwiceAndTheNextStartRefusesAWrongOne() {
        val (_, me) = openMe()
        me.linearLayout1.performClick() // not Premium: the lock leads to the subscription offer
        idle()
        assertNotNull(popup<ConfirmPopup>())
        assertNull(popup<PassCodePopup>())

        buyPremium()
        me.linearLayout1.performClick()
        idle()
        val setUp = popup<PassCodePopup>()!!
        type(setUp, "1234")
        type(setUp, "9999") // the second entry differs: nothing is kept
        assertEquals("", AppWallet.appLockPass2.value)
        type(setUp, "1234")
        type(setUp, "1234")
        assertEquals("1234", AppWallet.appLockPass2.value)
        assertTrue(me.switchCompat2.isChecked)

        // what the main screen's start queued (the hot-start splash) is not this start's
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val splash = open(SplashActivity::class.java)
        idle()
        val ask = popup<PassCodePopup>()!!
        type(ask, "4321")
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals(View.VISIBLE, ask.visibility)
        assertTrue(ask.binding.etPassword.text.isEmpty())
        type(ask, "1234")
        nextScreen(splash) // the right code lets the start go on
    }
}
