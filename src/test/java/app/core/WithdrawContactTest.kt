package app.core

import android.widget.EditText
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
import org.robolectric.Shadows.shadowOf

/** Job 16: a signed-in wallet user withdraws gold coins: the $0.1 tier needs the sign-ins and the server's check, then a contact account. */
@RunWith(RobolectricTestRunner::class)
class WithdrawContactTest {
    @Test
    fun firstTierNeedsSignInsAndTheServerCheckThenSavesTheContactAccount() {
        signedIn()
        put(TaskProgressStore::withSignCount, 0)
        put(AppWallet::depositContact, false)
        put(AppWallet::withdrawAcc, "")
        val main = main(3, abcIdx = 1).get()
        AppWallet.coinLive.value = 1200
        wallet(main).second.confirmButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WithdrawActivity2::class.java.name, intent.component?.className)
        val (screen, tiers) = withdrawScreen(intent)
        val first = tiers[0]
        assertEquals(0.1, first.amount, 0.0)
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
        edit.setText("not an address")
        dialog.binding.btOk.performClick()
        idle(1000)
        assertEquals("", AppWallet.withdrawAcc)
        edit.setText("local.user@wallet.example")
        dialog.binding.btOk.performClick()
        waitUntil("account saved") { AppWallet.withdrawAcc == "local.user@wallet.example" }
    }
}
