/*
 * Handles a click on a list item, with kind choosing what happens. Kinds 0, 1 and any value other
 * than 2 or 3 treat the item as a PurchaseItem and, if it is unchecked, pass its layout position
 * and true to the adapter's i method. Kinds 2 and 3 mark the WithdrawData or ProductData entry
 * whose index equals holder.c() as selected, clear the rest of that type, and redraw the list.
 */
package app.core

import app.dto.PurchaseItem
import app.model2.ProductData
import app.model2.WithdrawData
import com.drake.brv.BindingAdapter

/**
 * Click handler for list items; [kind] selects the behaviour.
 */
class BindingClickHandler(
    val adapter: BindingAdapter,
    val kind: Int
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        when (kind) {
            0 -> {
                // An item that is already checked is left alone, so a repeat click does not call i
                // again.
                if (!(holder.d() as PurchaseItem).checked) {
                    adapter.i(holder.layoutPosition, true)
                }
            }

            1 -> {
                if (!(holder.d() as PurchaseItem).checked) {
                    adapter.i(holder.layoutPosition, true)
                }
            }

            2 -> {
                val data = adapter.y
                // If the adapter's y list is null, nothing is changed or redrawn.
                data?.let {
                    val list = it.filterIsInstance<WithdrawData>()
                    // i counts only entries of this type, so it lines up with holder.c() only when
                    // no other types come first. For example, with items [W0, W1, W2] and c() = 1,
                    // only W1 ends up selected.
                    list.forEachIndexed { i, isSelectable ->
                        isSelectable.isSelected = i == holder.c()
                    }
                    // Any row's selection may have changed, so the whole list is redrawn rather
                    // than one position.
                    holder.bindingAdapter?.notifyDataSetChanged()
                }
            }

            3 -> {
                val data = adapter.y
                data?.let {
                    val list = it.filterIsInstance<ProductData>()
                    list.forEachIndexed { i, isSelectable ->
                        isSelectable.isSelected = i == holder.c()
                    }
                    holder.bindingAdapter?.notifyDataSetChanged()
                }
            }

            else -> {
                if (!(holder.d() as PurchaseItem).checked) {
                    adapter.i(holder.layoutPosition, true)
                }
            }
        }
    }
}
