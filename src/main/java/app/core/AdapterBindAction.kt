package app.core

import android.view.View
import app.model2.ChestData
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R

/**
 * Row binding for [adapter]'s list; [kind] picks the list. Kind 16 is the treasure-chest list
 * (item_treasure_chests): only an opened chest whose coins are not taken yet (chestsState 2) has its
 * get button enabled and shows the ad tag, since taking them takes a rewarded ad.
 */
class AdapterBindAction(val adapter: BindingAdapter, val kind: Int) : (BindingAdapter.BindingViewHolder) -> Any? {

    override fun invoke(holder: BindingAdapter.BindingViewHolder): Any? {
        val chest = holder.getModel<ChestData>()
        val current = chest.chestsState == 2
        holder.itemView.findViewById<View>(R.id.btn)?.isEnabled = current
        holder.itemView.findViewById<View>(R.id.ivAdTag)?.visibility = if (current) View.VISIBLE else View.GONE
        return Unit
    }
}
