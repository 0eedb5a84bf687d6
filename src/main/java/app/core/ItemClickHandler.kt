package app.core

import com.drake.brv.BindingAdapter

/**
 * Row clicks of the guide's interest grid (GuideSetupHandler, kind 1): a tap checks the type, a
 * second tap unchecks it. GuideActivity goes on once at least one type is checked.
 */
class ItemClickHandler(
    private val adapter: BindingAdapter,
    private val activity: GuideActivity,
    private val kind: Int
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val position = holder.modelPosition
        adapter.setChecked(position, !adapter.checkedPosition.contains(position))
    }
}
