package app.core

import app.dto.ToolItem
import com.drake.brv.BindingAdapter

/**
 * The onChecked callback of the guide's interest grid (GuideSetupHandler, kind 0): the model at the
 * position takes the checked state and its row is bound again to show it.
 */
class ItemBinder(private val adapter: BindingAdapter, private val kind: Int) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean) {
        (adapter.getModel<Any?>(position) as? ToolItem)?.checked = checked
        adapter.notifyItemChanged(position)
    }
}
