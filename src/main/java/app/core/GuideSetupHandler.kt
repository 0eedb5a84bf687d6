/*
 * Sets up the guide screen, with type choosing which job each instance does when invoked with two
 * untyped arguments. Type 0 expects a BindingAdapter and a RecyclerView, and registers the
 * ToolItem row layout, an item binder and the item click handler. Any other type expects an
 * interval and its tick, and makes subLabel visible.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.interval.Interval
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ActivityGuideBinding
import app.dto.ToolItem
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class GuideSetupHandler(val activity: GuideActivity, val type: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                val bindingAdapter = p1 as BindingAdapter
                val recyclerView = p2 as RecyclerView
                // Whether ToolItem is an interface decides which of the adapter's two type tables
                // receives the ToolItem-to-item_shorts_type entry.
                if (Modifier.isInterface(ToolItem::class.java.modifiers)) bindingAdapter.q.put(
                    typeOf<ToolItem>(),
                    LayoutIdFunction(R.layout.item_shorts_type)
                ) else bindingAdapter.p.put(typeOf<ToolItem>(), LayoutIdFunction(R.layout.item_shorts_type))
                bindingAdapter.n = ItemBinder(bindingAdapter, 0)
                // The R.id.item view id is passed along with an ItemClickHandler of type 1, which
                // is bound to this activity.
                bindingAdapter.h(intArrayOf(R.id.item), ItemClickHandler(bindingAdapter, activity, 1))
            }

            else -> {
                // Passing arguments of any other types throws ClassCastException before subLabel
                // is shown.
                val interval = p1 as Interval
                val long = p2 as Long
                (activity.binding as ActivityGuideBinding).subLabel.visibility = View.VISIBLE
            }
        }
    }
}
