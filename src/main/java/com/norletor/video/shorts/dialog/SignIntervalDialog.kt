/*
 * Check-in popup that lists the week's daily rewards from SignInState.dayRewards in a grid and
 * titles itself with the current day's coin reward. It also loads a native ad when d_2.f(0)
 * returns an item. Filling the list sets SignInState.signInLive to true when today is not yet
 * signed. The check-in button leaves through dismissAndReturn, and onDestroy tears down the native
 * ad view before the popup's own teardown.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.core.MainActivity
import app.model2.DailyData
import app.settings.SignInState
import com.bumptech.glide.d_2
import com.drake.brv.DefaultDecoration
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.spannable.replaceSpanFirst
import com.facebook.appevents.cloudbridge.e_2
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogSignIntervalBinding
import com.norletor.video.shorts.google.ad.AdManager

/**
 * sign interval dialog
 *
 */
@SuppressLint("ViewConstructor")
class SignIntervalDialog(context: Context) : CenterPopupView(context) {

    lateinit var binding: DialogSignIntervalBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_interval
    }

    override fun l() {
        binding = androidx.databinding.DataBindingUtil.bind(getPopupImplView())!!
        binding.btClose.setOnClickListener {
            b()
        }

        binding.btCheckIn.setOnClickListener {
            dismissAndReturn()
        }

        binding.rvSign.apply {
            e_2.l(this, 4)
            val decoration = DefaultDecoration(context)
            decoration.b(com.drake.brv.annotaion.DividerOrientation.GRID)
            decoration.a(5, true)
            addItemDecoration(decoration)

            // set span size lookup: day 7 takes two columns
            val manager = layoutManager as HoverGridLayoutManager
            manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Negative positions such as RecyclerView.NO_POSITION skip the lookup and take
                    // one span.
                    if (position >= 0) {
                        // Every model in the list must be a DailyData, or this cast throws.
                        val item = e_2.k(this@apply)?.get(position) as DailyData
                        if (item.day == 7) {
                            return 2
                        }
                    }
                    return 1
                }
            })
            val adapter = e_2.s(this) {
                addType<DailyData>(R.layout.grid_item_dialog_sign)
                onBind {
                    val item = getModel<DailyData>()
                    // For example day 3 with rewardCoin 50 shows "Day 3" and "+ 50".
                    findView<TextView>(R.id.tv_day).text = "Day ${item.day}"
                    findView<TextView>(R.id.tvRewardCoinCount).text = "+ ${item.rewardCoin}"
                }
            }
            // set week content
            val dayRewards = SignInState.dayRewards
            dayRewards.forEach {
                // Only ever sets the flag to true; signed or non-current days leave it as it was.
                if (it.isCurrDay && !it.isSign) {
                    SignInState.signInLive.value = true
                }
                if (it.isCurrDay) {
                    // Fills the first %s of the resource with the coin count; if several days have
                    // isCurrDay the last one wins, and with none the layout's title stays.
                    binding.title.text = this@SignIntervalDialog.context.getString(R.string.check_in_reward)
                        .replaceSpanFirst("%s") { _ -> "${it.rewardCoin}" }
                }
            }
            adapter.j(dayRewards)
        }
        // With no ad item the native view is left without content.
        val adItem = d_2.f(0)
        if (adItem != null) {
            AdManager.loadNativeAdInActivity(0, context as Activity, binding.nativeView, adItem, "native_sign_interval_popup")
        }
    }

    override fun onDestroy() {
        binding.nativeView.destroy()
        super.onDestroy()
    }

    /**
     * Requires the host to be a MainActivity, otherwise the cast throws; selectTab runs after b().
     */
    fun dismissAndReturn() {
        b()
        // return home
        (context as MainActivity).selectTab(3)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
