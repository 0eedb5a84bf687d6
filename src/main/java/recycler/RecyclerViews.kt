package recycler

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup as setupAdapter

/** The list's layout manager from an options mask: bit 0 set lays it out vertically, clear horizontally. */
fun RecyclerView.gridLayoutManager(mask: Int): RecyclerView =
    linear(if (mask and 1 != 0) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL)

/** A divider [px] pixels wide between the items. */
fun RecyclerView.itemDecoration(px: Int): RecyclerView = divider { setDivider(px) }

/** Sets up the list's BindingAdapter; renderList then shows the models. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BoundList = BoundList(setupAdapter(block))

class BoundList(val adapter: BindingAdapter) {
    fun renderList(list: List<Any?>?) {
        adapter.models = list
    }
}
