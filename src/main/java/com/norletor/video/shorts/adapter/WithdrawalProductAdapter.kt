/*
 * Shows withdrawal product cards, one WithdrawalProductView per row, each full width and wrapped
 * to its content height. Binding copies each EventBonus's type, amount and requires into its card.
 * The items list is edited directly, and no notify helper exists here, so whoever changes it must
 * notify the adapter.
 */
package com.norletor.video.shorts.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pridara.WithdrawalProductView
import app.model2.EventBonus
import java.util.ArrayList

class WithdrawalProductAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<EventBonus>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WithdrawalProductVH(WithdrawalProductView(parent.context).apply {
            // The view is built in code rather than inflated, so it has no layout params unless
            // they are set here.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = (holder as WithdrawalProductVH)
        items[position].let {
            vh.productView.run {
                type = it.type
                amount = it.amount
                // The requires value becomes the card's maximum progress in coins.
                maxProgressCoins = it.requires
            }
        }
    }

    inner class WithdrawalProductVH(val productView: WithdrawalProductView) :
        RecyclerView.ViewHolder(productView)


}
