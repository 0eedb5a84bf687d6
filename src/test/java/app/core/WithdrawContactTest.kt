package app.core

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.norletor.video.shorts.R
import org.robolectric.shadows.ShadowToast
import app.AppTestSupport.idle
import app.AppTestSupport.waitUntil
import app.core.WalletSteps.main
import app.core.WalletSteps.put
import app.core.WalletSteps.shownPopup
import app.core.WalletSteps.signedIn
import app.core.WalletSteps.wallet
import app.core.WalletSteps.withdrawScreen
import app.settings.AppWallet
import app.settings.TaskProgressStore
import com.norletor.video.shorts.dialog.SelectContactDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** Job 16: a signed-in wallet user withdraws gold coins: the $0.1 tier needs the sign-ins and the server's check, then a contact account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn: the tier amount's width
class WithdrawContactTest {
    @Test
    fun firstTierNeedsSignInsAndTheServerCheckThenSavesTheContactAccount() {
        signedIn()
        put(TaskProgressStore::withSignCount, 0)
        put(AppWallet::depositContact, false)
        put(AppWallet::withdrawAcc, "")
        val main = main(3, campaign = true).get()
        AppWallet.coinLive.value = 1200
        AppWallet.paperCoinLive.value = 300
        val confirm = wallet(main).second.confirmButton
        assertTrue(confirm.isShown)
        confirm.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WithdrawActivity2::class.java.name, intent.component?.className)
        val (screen, tiers) = withdrawScreen(intent)
        assertEquals("1200", screen.binding!!.coinCountText.text.toString()) // the gold balance on the card
        val first = tiers[0]
        assertEquals(0.1, first.amount, 0.0)
        assertEquals(1, first.findViewById<TextView>(R.id.amount_text).lineCount) // "$0.1" on one line
        assertTrue(first.withdrawalButton.isEnabled)

        first.withdrawalButton.performClick() // no sign-ins yet: back to the wallet to sign in
        val back = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        assertTrue(back.getBooleanExtra("fromDiscoverBox1", false))

        put(TaskProgressStore::withSignCount, 2)
        first.withdrawalButton.performClick() // the server's check: not yet used long enough
        idle(2000)
        assertFalse(AppWallet.depositContact)
        assertNull(shownPopup(SelectContactDialog::class.java))

        put(AppWallet::depositContact, true) // the check passed on an earlier day
        first.withdrawalButton.performClick()
        idle()
        val dialog = shownPopup(SelectContactDialog::class.java)!!
        val edit = dialog.binding.editText as EditText
        edit.setText("12345") // an exchange ID has 7 to 15 digits
        dialog.binding.btAccOk.performClick()
        idle(1000)
        assertEquals(screen.getString(R.string.t_enter_bin_id), ShadowToast.getTextOfLatestToast())
        assertEquals("", AppWallet.withdrawAcc)
        edit.setText("204815763")
        dialog.binding.btAccOk.performClick()
        waitUntil("account saved") { AppWallet.withdrawAcc == "204815763" }
        assertTrue(dialog.binding.contactView.isShown)

        val (paperScreen, papers) = withdrawScreen(Intent(main, WithdrawActivity2::class.java).putExtra("type", 1))
        assertEquals("300", paperScreen.binding!!.coinCountText.text.toString())
        assertTrue(papers[0].findViewById<TextView>(R.id.text_progress).text.startsWith("300/")) // the paper balance
    }
}
