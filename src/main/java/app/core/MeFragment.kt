/*
 * Drives the profile screen: one row toggles the app lock, two rows open the skin picker and the
 * subscription screen, and the subscription banner is shown or hidden after each purchase query
 * according to UserPrefs.isSubsUser2(). setEvents observes the lock, fast and data-saver values in
 * AppWallet and routes each to a MeSwitchListener with its own case index. Switch state therefore
 * follows those stored values rather than being set directly in onClick.
 */
package app.core

import android.content.Intent
import android.view.View
import app.settings.AppWallet
import app.settings.UserPrefs
import app.ui.DialogFactory
import com.android.billingclient.api.Purchase
import com.bumptech.glide.c_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentMeBinding

class MeFragment : BaseNavFragment<FragmentMeBinding>(R.layout.fragment_me) {
    override fun onClick(v: View) {
        if (v == binding.linearLayout1) {
            // The switch still shows its state from before this tap, so unchecked means the user
            // is turning the lock on; non-subscribers are stopped here with the skin-required
            // dialog.
            val isChecked = binding.switchCompat2.isChecked
            if (!isChecked && !UserPrefs.isSubsUser2()) {
                showSkinRequiredDialog()
                return
            }
            if (isChecked) {
                // Turning the lock off only resets the stored pass; the switch then updates
                // through the appLockPass2 observer registered in setEvents.
                AppWallet.appLockPass2.value = ""
            } else {
                DialogFactory.createPassCodePopup(parentActivity, false, null).p()
            }
        } else if (v === binding.linearLayout2) {
            val context = context
            val intent =
                if (context != null) Intent(context, SkinSelectActivity::class.java) else Intent()
            startActivity(intent)
        } else if (v === binding.constraintLayout) {
            val context = context
            val intent =
                if (context != null) Intent(context, SubscriptionActivity::class.java) else Intent()
            startActivity(intent)
        }
    }

    override fun onPurchasesQuery(purchases: List<Purchase>) {
        // The purchases argument is not read; visibility comes solely from the stored subscription
        // flag.
        if (UserPrefs.isSubsUser2()) {
            binding.constraintLayout.visibility = View.GONE
        } else {
            binding.constraintLayout.visibility = View.VISIBLE
        }
    }

    override fun setData() {
        binding.textView.text = "2.1.4"
    }

    override fun setEvents() {
        AppWallet.appLockPass2.observe(this, CallbackObserver(2, MeSwitchListener(this, 0)))


        AppWallet.fastV2.observe(
            this,
            CallbackObserver(2, MeSwitchListener(this, 1))
        )


        AppWallet.dataSaver2.observe(
            this,
            CallbackObserver(2, MeSwitchListener(this, 2))
        )
        c_2.i(binding.linearLayout4, 500L, MeSwitchListener(this, 3) as kotlin.jvm.functions.Function1<Any?, Any?>)
        c_2.i(binding.linearLayout3, 500L, MeSwitchListener(this, 4) as kotlin.jvm.functions.Function1<Any?, Any?>)
    }

    override fun setView() {
        binding.setOnClickListener(this)
    }

    fun showSkinRequiredDialog() {
        DialogFactory.createConfirmPopup(
            parentActivity,
            getString(R.string.d_skin_required),
            getString(R.string.d_go_subs_page),
            getString(R.string.t_no),
            getString(R.string.yes),
            ActionThunk(this, 1)

        ).p()

    }
}
