package app.core

import android.view.View
import com.norletor.video.shorts.databinding.FragmentWalletBinding

/**
 * Tap on a highlighted guide target of the wallet screen: kind 3 forwards the tap to the button of
 * the first task card, the one the withdraw guide points at.
 */
class WalletGuideAction(private val fragment: WalletFragment, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            3 -> (fragment.binding as FragmentWalletBinding).balanceCard.button.performClick()
            else -> {}
        }
    }
}
