package com.norletor.video.shorts.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pridara.WithdrawalDayView
import app.model2.DollarBonus
import java.util.ArrayList

class DailyWithdrawalCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = 0
    val items = ArrayList<DollarBonus>()
    var onItemSelected: (Int) -> Unit = {}

    /** Set by the screen: for card view, position and unlock time, whether that card may be selected. */
    var cache: (WithdrawalDayView?, Int, Long) -> Boolean = { _, _, _ -> true }

    fun addAll(list: List<DollarBonus>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun submitList(list: List<DollarBonus>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each position gets its own view type, so a holder is only ever reused for the same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DailyWithdrawCardVH(
            WithdrawalDayView(parent.context)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardVH = holder as DailyWithdrawCardVH
        val data = items[position]
        // Every card shows 1.0, whatever the item holds.
        cardVH.cardView.dollarAmount = 1.0
        cardVH.cardView.isWithdrawn = data.isFinish
        cardVH.cardView.currentDay = data.dayIn
        cardVH.cardView.unlockTime = data.unlockTime
        cardVH.cardView.showBorder = selectedPosition == position
        // The lambda keeps the position from bind time, so a click the screen's check allows
        // selects that index and redraws the card selected before and this one.
        cardVH.cardView.onItemClick = {
            val oldPosition = selectedPosition
            if (cache(cardVH.cardView, position, cardVH.cardView.unlockTime)) {
                selectedPosition = position
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    inner class DailyWithdrawCardVH(val cardView: WithdrawalDayView) : RecyclerView.ViewHolder(cardView)

}
