/*
 * Produces Home screen objects on demand, with type choosing what invoke builds and returns. Types
 * 0, 1, 2, 7 and the fallback return dialogs or popups for the parent activity. Type 6 returns a
 * new ShortsVpAdapter over the fragment's shortsList, and types 3, 4 and 5 perform side effects
 * and return Unit. The fallback builds a SignGuideDialog holding a type-5 factory, so that dialog
 * can switch MainActivity to tab 3.
 */
package app.core

import android.app.Activity
import android.graphics.Color
import android.view.View
import app.settings.AppWallet
import app.ui.DialogFactory
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.adapter.ShortsVpAdapter
import com.norletor.video.shorts.databinding.FragmentHomeBinding
import com.norletor.video.shorts.dialog.SignGuideDialog
import j8.l_2
import java.util.ArrayList

class HomeItemFactory(
    val fragment: HomeFragment,
    val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        val any: Any
        when (type) {
            0 -> {
                any = DialogFactory.createSubSuccessDialog(fragment.parentActivity, null)
            }

            1 -> {
                any = DialogFactory.createSubsFailedDialog(fragment.parentActivity)
            }

            2 -> {
                // The subscription dialog forwards its result to a ResultHandler of type 1, which
                // is built fresh for each result.
                any = DialogFactory.createSubsDialog(fragment.parentActivity, fragment.priceStrings, { ResultHandler(fragment, 1)(it) })
            }

            3 -> {
                (fragment.parentActivity as MainActivity).selectTab(3)
                any = Unit
            }

            4 -> {
                // Credits BOX_COIN_AMOUNT on top of the current balance, hides the reward row,
                // resets the progress bar to 0 and calls p() on a coins dialog for that amount.
                // For example, 50 coins become 50 + BOX_COIN_AMOUNT.
                val wallet = AppWallet.instance
                val amount1 = HomeFragment.BOX_COIN_AMOUNT
                wallet.coinLive2.value = (wallet.coinValue() as Number).toInt() + amount1
                (fragment.binding as FragmentHomeBinding).linearLayout.visibility = View.GONE
                (fragment.binding as FragmentHomeBinding).progressBar.progress = 0
                DialogFactory.createGetCoinsDialog(fragment.parentActivity, amount1, null).p()
                any = Unit
            }

            5 -> {
                (fragment.parentActivity as MainActivity).selectTab(3)
                any = Unit
            }

            6 -> {
                // The first constructor argument is a new empty list, separate from shortsList.
                any = ShortsVpAdapter(ArrayList(), fragment.shortsList, fragment.parentActivity)
            }

            7 -> {
                any = DialogFactory.createLoadingPopup(fragment.parentActivity, null, false)
            }

            else -> {
                val parentActivity: Activity = fragment.parentActivity
                val i3 = HomeItemFactory(
                    fragment,
                    5
                )
                // Popup options for the sign guide dialog
                val popupInfo = l_2()
                // Later writes override earlier ones, so g ends as -1 and k ends as the
                // translucent black colour.
                popupInfo.a = true
                popupInfo.b = true
                popupInfo.c = null
                popupInfo.e = true
                popupInfo.f = 0
                popupInfo.g = 0
                popupInfo.i = true
                popupInfo.k = 0
                popupInfo.j = true
                popupInfo.k = Color.parseColor("#7F000000")
                popupInfo.g = -1
                // Here p() is not called on the dialog; it is returned with its popup options set,
                // leaving display to the caller.
                val view: BasePopupView = SignGuideDialog(parentActivity, i3)
                view.a_4 = popupInfo
                any = view
            }
        }
        return any
    }
}
