/*
 * Walks one $50 tier from claim to paid days. The tier button spends coins and creates one daily
 * card per dollar. On the cards screen a rewarded ad raises today's progress, and a full card asks
 * for a contact account once usage has been synced. Between steps the test rewrites
 * AppWallet.productsData with put, or migrates a payload into the server record. It then reads
 * each card's state from its highlight frame and from the action button. The order matters: the
 * usage sync runs before the action that opens the contact dialog, and day two's unlock is moved
 * into the past before it can be selected.
 */
package app.core

import android.content.Intent
import android.view.View
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.waitUntil
import app.core.WalletSteps.post
import app.core.WalletSteps.shownPopup
import app.pridara.WithdrawalDayView
import com.blankj.utilcode.util.f_2
import com.norletor.video.shorts.dialog.SelectContactDialog
import com.norletor.video.shorts.repo.MigrateUserDataFetch
import app.core.WalletSteps.main
import app.core.WalletSteps.put
import app.core.WalletSteps.rewardAdsOn
import app.core.WalletSteps.signedIn
import app.core.WalletSteps.watchAd
import app.core.WalletSteps.withdrawScreen
import app.billing.UsageSyncTask
import app.model2.DailyStats
import app.model2.RewardSummary
import app.model2.ValueInfo
import app.settings.AppWallet
import app.settings.NewbieRewardStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 17: claiming the $50 gold tier opens the "$1 per day" cards; a rewarded ad adds to today's card. */
@RunWith(RobolectricTestRunner::class)
class DailyWithdrawalTest {
    /**
     * Returns the $50 tier's daily entries, read anew on each call. Index 0 is today's card and
     * index 1 is the next day's.
     */
    private fun today() = AppWallet.productsData.coins.single { it.amount == 50 }.data

    @Test
    fun claimingATierMakesOneCardPerDollarAndAnAdAddsToTodaysCard() {
        rewardAdsOn()
        signedIn()
        put(NewbieRewardStore::wtpm, 2.0) // Remote Config "wt_pm"
        val main = main(3, campaign = true).get()
        AppWallet.coinLive.value = 600_000
        val (screen, tiers) = withdrawScreen(Intent(main, WithdrawActivity2::class.java).putExtra("type", 0))
        val tier = tiers.single { it.amount == 50.0 }
        assertTrue(tier.withdrawalButton.isEnabled)
        tier.withdrawalButton.performClick()
        idle()
        // 600,000 coins minus the tier's 500,000 leaves 100,000.
        assertEquals(100_000, AppWallet.coinLive.value)
        // A $50 tier gives 50 entries, one per dollar.
        assertEquals(50, today().size)
        val cardsIntent = shadowOf(screen).nextStartedActivity
        assertEquals(WithdrawDailyActivity::class.java.name, cardsIntent.component?.className)

        val cards = Robolectric.buildActivity(WithdrawDailyActivity::class.java, cardsIntent).setup().get()
        idle()
        assertEquals(50, cards.adapter.itemCount)
        assertEquals(0, cards.adapter.selectedPosition)
        assertEquals("\$50 withdrawal bonus activated", cards.binding!!.amountTip.text.toString())
        val list = cards.binding!!.dailyCards
        layOut(list)
        // Each laid-out card must show its dollar amount inside its own height. The message names
        // the day and the card's height in pixels.
        for (i in 0 until list.childCount) with(list.getChildAt(i) as WithdrawalDayView) { assertTrue("Day${i + 1}'s amount inside its $height px", binding.dollarAmount.bottom <= height) }
        val before = (today()[0] as DailyStats).progress
        cards.binding!!.withdrawalAction.performClick()
        watchAd()
        val after = (today()[0] as DailyStats).progress
        assertTrue("today's card $before -> $after", after > before)

        // more ads fill today's card; after a minute's use (the app reports it) the server lets this device name a contact
        put(AppWallet::productsData, AppWallet.productsData.also { (it.coins.single { c -> c.amount == 50 }.data[0] as DailyStats).progress = 100.0 })
        // execute runs in runBlocking, so the usage report for 60 is sent before the next click.
        runBlocking { UsageSyncTask(60).execute() }
        cards.binding!!.withdrawalAction.performClick()
        waitUntil("the contact dialog") { shownPopup(SelectContactDialog::class.java) != null }
        shownPopup(SelectContactDialog::class.java)!!.binding.run { editText.setText("204815763"); btAccOk.performClick() }
        // Polls the server's query endpoint until the record for this key shows the account typed
        // into the dialog.
        waitUntil("the account kept on this device's record") { post("/app/tok/with/query", """{"devId":"${f_2.a()}"}""").contains("\"payAccount\":\"204815763\"") }

        fun card(i: Int) = list.getChildAt(i) as WithdrawalDayView
        fun highlighted() = (0 until list.childCount).filter { card(it).binding.frameLayout.visibility == View.VISIBLE }
        card(1).binding.actionLayout.performClick() // tomorrow's card is still locked: the screen refuses it
        idle(3000)
        // The selection stays on today's card, so the highlight stays on card 0 only.
        assertEquals(0, cards.adapter.selectedPosition)
        assertEquals(listOf(0), highlighted())

        // the app migrates data that has today's dollar paid into this device's record: the card then shows it received
        val paid = RewardSummary(coins = mutableListOf(ValueInfo(50, 500000, mutableListOf(DailyStats(today()[0].dayIn, 100.0, 0.0, true, 0L)))))
        assertEquals(10031, runBlocking { MigrateUserDataFetch.migrate(paid.toJsonString()) })
        card(0).binding.actionLayout.performClick()
        idle(3000)
        assertEquals(listOf(0), highlighted())
        // An unlock time of 1 ms puts day two's unlock far in the past, so its card becomes
        // selectable.
        put(AppWallet::productsData, AppWallet.productsData.also { (it.coins.single { c -> c.amount == 50 }.data[1] as DailyStats).unlockTime = 1L }) // a day on
        cards.binding!!.withdrawalAction.performClick()
        waitUntil("today's dollar received") { today()[0].isFinish }
        // Once today's dollar is received, the action button is disabled for that card.
        assertFalse(cards.binding!!.withdrawalAction.isEnabled)
        // the next day's card, now open, shows its own progress and a live button
        layOut(list)
        card(1).binding.actionLayout.performClick()
        idle(3000)
        assertEquals(listOf(1), highlighted())
        assertEquals("${today()[1].progress}%", cards.binding!!.amountTipBottom.text.toString())
        assertTrue(cards.binding!!.withdrawalAction.isEnabled)
    }
}
