package app.core

import android.widget.TextView
import app.model2.DailyData
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R

/**
 * Two jobs of the wallet screen. Kind 0 sets up WalletFragment's sign-in grid (day 7 in
 * item_sign_big, the other days in item_sign_small); kind 1 is the finally block of the gift status
 * request and closes the progress popup.
 */
class AdapterSetup(private val owner: WalletFragment, private val kind: Int = 0) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = p1 as BindingAdapter
                adapter.addType<DailyData> { if (day == 7) R.layout.item_sign_big else R.layout.item_sign_small }
                adapter.onBind {
                    val item = getModel<DailyData>()
                    findView<TextView>(R.id.tvDay).text = "Day ${item.day}"
                    findView<TextView>(R.id.tvSignCoin).text = "+${item.rewardCoin}"
                    // Signed days are dimmed; today's entry is marked selected.
                    itemView.alpha = if (item.isSign) 0.5f else 1f
                    itemView.isSelected = item.isCurrDay
                }
            }

            else -> (owner.helpPopup.value as BasePopupView).b()
        }
        return Unit
    }
}
