package app.core

import android.view.View
import app.serialization.AppUtils
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R

/**
 * Row binding for a video grid; [kind] picks the grid. Kind 0 is the collected-videos grid
 * (item_discover rows), sized like the discover grid's rows: 1/3.4 of the real screen height, so
 * 2400 px gives 705 px.
 */
class BindAction(val kind: Int) : (BindingAdapter.BindingViewHolder) -> Any? {

    override fun invoke(holder: BindingAdapter.BindingViewHolder): Any? {
        val root = holder.itemView.findViewById<View>(R.id.rootLayout)
        root.layoutParams = root.layoutParams.apply {
            height = (AppUtils.getRealScreenHeight() / 3.4).toInt()
        }
        return Unit
    }
}
