package app.core

import android.widget.TextView
import app.model2.DailyData
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R

/**
 * Row binding of a list, picked by [kind]. Kind 11 (MultiLambda kind 5) binds a day cell of the
 * sign-in grid (item_sign_big / item_sign_small): the day, its coin reward, signed days dimmed and
 * today's cell selected.
 */
class BindingCallback(val kind: Int) : (BindingAdapter.BindingViewHolder) -> Any? {

    override fun invoke(holder: BindingAdapter.BindingViewHolder): Any? {
        val item = holder.getModel<DailyData>()
        holder.findView<TextView>(R.id.tvDay).text = "Day ${item.day}"
        holder.findView<TextView>(R.id.tvSignCoin).text = "+${item.rewardCoin}"
        holder.itemView.alpha = if (item.isSign) 0.5f else 1f
        holder.itemView.isSelected = item.isCurrDay
        return Unit
    }
}
