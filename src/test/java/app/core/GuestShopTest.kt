/*
 * Covers the shop opened from the wallet title button. shop() follows the started intent to
 * WithdrawActivity and checks its coin label. choose() lays a list out before tapping one of its
 * cells. Ad-free time is bought on the ads tab with an end time taken from the server, so with the
 * local server stopped, neither the coins nor the expiry may change. PayPal tiers are taken on the
 * PayPal tab only when the coins cover the selected tier, and a taken tier swaps the list for a
 * progress layout.
 */
package app.core

import android.view.View
import app.AppTestSupport.layOut
import app.AppTestSupport.open
import androidx.recyclerview.widget.RecyclerView
import app.AppTestSupport.waitUntil
import android.widget.TextView
import app.core.WalletSteps.onScreen
import app.core.WalletSteps.main
import com.norletor.video.shorts.R
import localserver.LocalServer
import app.core.WalletSteps.put
import app.core.WalletSteps.wallet
import app.settings.AppWallet
import com.norletor.video.shorts.databinding.ActivityWithdrawBinding
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the guest's shop from the wallet title: ad-free hours bought with coins (server time) and PayPal tiers. */
@RunWith(RobolectricTestRunner::class)
class GuestShopTest {
    /**
     * The title shows the shop label only when there is no attribution. The function returns the
     * shop activity together with its binding.
     */
    private fun shop(): Pair<WithdrawActivity, ActivityWithdrawBinding> {
        val main = main(3).get()
        val shopButton = wallet(main).second.titleView
        assertEquals(main.getString(R.string.shop), shopButton.text.toString())
        shopButton.performClick() // a guest (no attribution) opens the shop
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, intent.component?.className)
        val shop = open(WithdrawActivity::class.java, intent)
        val binding = shop.binding as ActivityWithdrawBinding
        assertEquals("${AppWallet.coinLive.value}", binding.userCoinText.text.toString())
        return shop to binding
    }

    /** The user taps a tier or package cell of the list. */
    private fun choose(list: RecyclerView, index: Int) {
        // A RecyclerView has no child views until it is laid out, so getChildAt would return null
        // without this step.
        layOut(list)
        list.getChildAt(index).findViewById<View>(R.id.blRoot).performClick()
    }

    @Test
    fun buyingAdFreeHoursCostsTheChosenPackagesCoinsAndCountsFromServerTime() {
        put(AppWallet::noAdExpireTime, 0L)
        AppWallet.coinLive.value = 6000
        val (shop, binding) = shop()
        assertNotEquals("the tab beside PayPal", shop.getString(R.string.no_ad), binding.adsTab.text.toString())
        for ((list, label) in listOf(binding.paypalList to "\$20", binding.adsList to "24h")) { // the selected cells' labels, drawn orange
            layOut(list)
            // Searches the first cell, which is the selected one, for the text view with this
            // label.
            val text = WalletSteps.find(list.getChildAt(0)) { it is TextView && it.text == label }!!
            // Walks up from the label to the nearest view that has a background. The check below
            // requires that background not to be a gradient containing the theme colour, so the
            // orange label never sits on orange.
            val backdrop = generateSequence(text) { it.parent as? View }.firstNotNullOf { it.background }
            assertFalse("$label on its cell's orange", (backdrop as? android.graphics.drawable.GradientDrawable)?.colors?.contains(shop.getColor(R.color.theme)) == true)
        }
        val before = System.currentTimeMillis()
        // Cell 2 is the 6-hour package for 4000 coins. The tap only selects it, and the ads tab
        // button then buys it.
        choose(binding.adsList, 2) // 6 h for 4000 coins
        binding.adsTab.performClick()
        waitUntil("ad-free bought") { AppWallet.noAdExpireTime != 0L }
        // 6000 coins minus 4000 leaves 2000.
        assertEquals(2000, AppWallet.coinLive.value)
        val hours = (AppWallet.noAdExpireTime - before) / 3_600_000.0
        // The end time is read as hours from a time taken before the purchase. The 5.9 to 6.1
        // range allows for the delay before the server's clock is read.
        assertTrue("ad-free for $hours h", hours in 5.9..6.1)
        assertTrue(AppWallet.isNoAdValid())
    }

    @Test
    fun withoutTheServerTimeNothingIsBought() {
        put(AppWallet::noAdExpireTime, 0L)
        AppWallet.coinLive.value = 6000
        val (shop, binding) = shop()
        val url = System.getProperty(LocalServer.URL_PROPERTY)
        LocalServer.stop()
        // The URL is set back after stop, so the app still calls the same address, where nothing
        // now answers.
        System.setProperty(LocalServer.URL_PROPERTY, url) // the server does not answer
        try {
            binding.adsTab.performClick()
            val noNet = shop.getString(R.string.no_ad)
            waitUntil("the error tip") { onScreen { it is TextView && it.text == noNet } != null }
        } finally {
            // The server is restarted in finally, so later tests have it even when the wait for
            // the tip fails.
            LocalServer.start()
        }
        assertEquals(6000, AppWallet.coinLive.value)
        assertEquals(0L, AppWallet.noAdExpireTime)
    }

    @Test
    fun tiersNeedTheirCoins_aWithdrawalShowsItsProgress() {
        put(AppWallet::withdrawing, false)
        AppWallet.coinLive.value = 150_000
        val (_, binding) = shop()
        // The default selection is the 200k tier. With 150,000 coins the tap changes nothing.
        binding.paypalTab.performClick() // the 200k tier: not enough
        assertEquals(150_000, AppWallet.coinLive.value)
        assertFalse(AppWallet.withdrawing)

        AppWallet.coinLive.value = 250_000
        choose(binding.paypalList, 1) // the 500k tier: not enough
        binding.paypalTab.performClick()
        assertEquals(250_000, AppWallet.coinLive.value)
        choose(binding.paypalList, 0)
        binding.paypalTab.performClick()
        // 250,000 coins minus the 200k tier leaves 50,000. The withdrawal is then marked as
        // running for $20.
        assertEquals(50_000, AppWallet.coinLive.value)
        assertTrue(AppWallet.withdrawing)
        assertEquals(20, AppWallet.withdrawingDollar)
        assertEquals(View.VISIBLE, binding.progressLayout.visibility)
        assertEquals(View.GONE, binding.paypalList.visibility)
    }
}
