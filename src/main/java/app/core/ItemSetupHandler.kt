package app.core

import androidx.recyclerview.widget.RecyclerView
import app.model2.IconTitleState
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R

/**
 * Sets up the skin screen's icon grid (kind 0): one item_icon row per IconTitleState, and a tap on
 * a row switches the launcher icon to it (MultiAction kind 0).
 */
class ItemSetupHandler(private val activity: SkinSelectActivity, private val kind: Int) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<IconTitleState>(R.layout.item_icon)
        adapter.onClick(R.id.item) { MultiAction(0, activity, this).invoke() }
    }
}
