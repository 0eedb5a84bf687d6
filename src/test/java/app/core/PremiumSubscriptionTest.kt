/*
 * Runs the Premium subscription flow on Robolectric against the local server that startServer
 * brings up, with PremiumSteps.reset before and after each test so the store account, the billing
 * singleton and the Premium flags do not carry over between tests in the same process. The first
 * test follows the Me tab's offer into SubscriptionActivity, waits for the store's plan prices,
 * shows that a subscribe tap with no payment ends in the failed dialog, and then lets buyPremium's
 * verified purchase make the user Premium and log the order. The second checks that a paid
 * purchase outlives a billing restart and a Restore, and that the manage path opens the Play
 * subscriptions page.
 */
package app.core

import android.content.Intent
import android.view.View
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.core.PremiumSteps.buyPremium
import app.core.PremiumSteps.clickText
import app.core.PremiumSteps.openMe
import app.core.PremiumSteps.popup
import app.core.PremiumSteps.texts
import app.settings.UserPrefs
import com.norletor.video.shorts.R
import api.BillingApi
import kotlinx.coroutines.runBlocking
import localserver.HostRoutes
import com.norletor.video.shorts.databinding.ActivitySubsBinding
import com.norletor.video.shorts.databinding.FragmentP2Binding
import com.norletor.video.shorts.dialog.SubSuccessDialog
import com.norletor.video.shorts.dialog.SubsFailedDialog
import com.norletor.video.shorts.dialog.TipsConfirmPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.fileopen.HomeFragment as FileHomeFragment

/** Job 18: Premium from the Me tab; the store lists the plans, takes no payment, and a purchase the server verifies subscribes. */
@RunWith(RobolectricTestRunner::class)
class PremiumSubscriptionTest {

    @Before
    fun setUp() {
        startServer()
        PremiumSteps.reset()
    }

    @After
    fun tearDown() = PremiumSteps.reset()

    @Test
    fun plansShowStorePricesAPurchaseEndsUnpaidAndOnlyAPaidOneMakesTheUserPremium() {
        val (main, me) = openMe()
        assertEquals(View.VISIBLE, me.constraintLayout.visibility)
        me.constraintLayout.performClick()
        // Robolectric records the started intent instead of launching it, so the test opens
        // SubscriptionActivity itself with that intent below.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)

        val subs = open(SubscriptionActivity::class.java, next)
        val binding = subs.binding as ActivitySubsBinding
        // The list is laid out on every poll so that rows bound once the store answers become
        // views that texts can read.
        waitUntil("the store's prices on the plans") { layOut(binding.planList); "€37.99" in texts(binding.planList) }
        assertTrue("€2.79" in texts(binding.planList))

        // No grant has been made in the store yet, so this purchase attempt gets no payment and
        // isSubsUser must stay false.
        binding.subscribeButton.performClick() // the store takes no payment
        waitUntil("the failed dialog") { popup<SubsFailedDialog>() != null }
        assertFalse(UserPrefs.isSubsUser)

        val paid = buyPremium()
        assertTrue(popup<SubSuccessDialog>()!!.isShown) // the server verified the store's token
        assertEquals(View.GONE, me.constraintLayout.visibility) // ad-free: the Premium offer leaves the Me tab
        // the purchase log: €7.49 at the server's rate of 0.93 € a dollar
        waitUntil("the purchase logged") { HostRoutes.orders()[paid.purchaseToken]?.get("productPrice") == "8.05" }
    }

    @Test
    fun aPaidSubscriptionSurvivesARestartAndRestoreAnUnknownTokenIsRefusedAndManageOpensTheStore() {
        UserPrefs.abcIdx = 2 // the file flavour, whose home offers "manage"
        open(MainActivity::class.java)
        idle(1500)
        val paid = buyPremium()
        // runBlocking waits on each Deferred: the token the store granted verifies true, while a
        // token the server never saw verifies false.
        assertTrue(runBlocking { BillingApi.verifyPurchase(paid.purchaseToken).await() })
        assertFalse(runBlocking { BillingApi.verifyPurchase("not-a-store-token").await() })

        // Clearing BillingManager's instance field leaves the store's grant in place, so the next
        // start has to find the purchase through its own check.
        PremiumSteps.newBillingStart() // the app starts again
        // The count is taken before the open, so the wait below only passes on a check that this
        // start triggers.
        val checks = HostRoutes.purchaseChecks()
        val main = open(MainActivity::class.java)
        waitUntil("the start's purchase check") { HostRoutes.purchaseChecks() > checks }
        // Twenty rounds of 50 ms idle plus 10 ms of real sleep give an answer coming from another
        // thread time to be posted to the main looper and run.
        repeat(20) { idle(50); Thread.sleep(10) } // its answer reaches the app
        assertTrue(UserPrefs.isSubsUser)
        val subs = open(SubscriptionActivity::class.java)
        (subs.binding as ActivitySubsBinding).confirmButton.performClick() // Restore
        // Restore finishes the activity when it is done, so isFinishing marks the end.
        waitUntil("the restore done") { subs.isFinishing }
        assertTrue(UserPrefs.isSubsUser)

        val home = main.supportFragmentManager.fragments.filterIsInstance<FileHomeFragment>().single()
        (home.binding as FragmentP2Binding).rightIcon.performClick()
        idle()
        clickText(popup<TipsConfirmPopup>()!!, main.getString(R.string.unsubscribe))
        idle()
        // The unsubscribe tap shows a second TipsConfirmPopup; popup returns the last one shown,
        // so this finds the newer popup with the manage button.
        clickText(popup<TipsConfirmPopup>()!!, main.getString(R.string.manage_subs))
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.norletor.video.shorts", store.dataString)
    }
}
