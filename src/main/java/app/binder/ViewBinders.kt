package app.binder

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drake.brv.BindingAdapter

/**
 * Row binders of the lists: the row's data binding shows its model (variable "m"), and the bindings
 * run at once, so the row measures with its content.
 */
private fun bindNow(holder: BindingAdapter.BindingViewHolder) {
    val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
    val id = BindingAdapter.modelId
    if (id > 0) binding.setVariable(id, holder.getModel<Any?>())
    binding.executePendingBindings()
}

/** A plain list item. */
object ItemViewBinder {
    fun onBind(holder: BindingAdapter.BindingViewHolder) = bindNow(holder)
}

/** A full-width row. */
object RowViewBinder {
    fun onBind(holder: BindingAdapter.BindingViewHolder) = bindNow(holder)
}

/** A grid cell. */
object CellViewBinder {
    fun onBind(holder: BindingAdapter.BindingViewHolder) = bindNow(holder)
}
