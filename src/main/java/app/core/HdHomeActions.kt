/*
 * Bundles four callbacks for the high-quality home fragment, chosen by kind: content shown, SKU
 * list setup, timer value and state page refresh. Each branch works on the fragment's binding or
 * state and returns Unit. The casts of a and b assume the caller passes the type each branch
 * expects.
 */
package app.core

import android.view.View
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.drake.net.utils.a_2
import com.drake.statelayout.StateLayout
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.R
import app.dto.PurchaseItem
import app.settings.UserPrefs
import app.log.ResponseLogger

/** 高画质首页：
 *  0 = onContent 回调
 *  1 = rvSku 的 adapter 配置
 *  2 = 计时结束回调
 *  3 = 状态页刷新回调 */
internal class HdHomeActions(private val fragment: ShortsHomeFragment, private val kind: Int) : (Any?, Any?) -> Any {
    override operator fun invoke(a: Any?, b: Any?): Any {
        val owner = fragment
        return when (kind) {
            0 -> {

                // The focus request is posted, so it runs after the current layout work and not at
                // once.
                owner.binding.viewPager.post { owner.binding.viewPager.requestFocus() }
                owner.binding.constraintLayout.isVisible = !UserPrefs.isSubsUser2
                // The line above sets the constraint layout to GONE for subscribers, so prices are
                // refreshed only for non-subscribers once a price map is loaded.
                if (owner.priceStrMap != null) {
                    val adapter =
                        e_2.j(owner.binding.recyclerView)

                    // 刷新价格
                    if (owner.binding.constraintLayout.visibility != View.GONE) {
                        adapter.y?.forEachIndexed { index, any ->
                            if (any is PurchaseItem) {
                                owner.priceStrMap!!.get(any.skuId)?.let {
                                    // An empty price string leaves the item's old priceStr and
                                    // priceValue unchanged.
                                    if (it.isNotEmpty()) {
                                        any.priceStr = it
                                        any.priceValue = cc.a0_2.c(it)
                                        // 通知该 item 局部刷新
                                        any.notifyChange()
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }

            1 -> {

                // A non-BindingAdapter a throws ClassCastException here, and b is unused in this
                // branch.
                val adapter = a as BindingAdapter

                adapter.addType<PurchaseItem>(R.layout.item_sku_small)
                adapter.k()
                adapter.n = BindingSelectAction(1, owner, adapter)
                adapter.h(intArrayOf(R.id.item), BindingClickHandler(adapter, 1))
                Unit
            }

            2 -> {

                // b must be a Long, and a is ignored.
                val newVal = b as Long

                ResponseLogger.traceCallSite(12)

                // DayDis(12) runs on every call, but UsageSyncLambda is launched only for
                // values above 3.
                if (newVal > 3) {
                    a_2.h(owner, UsageSyncLambda(newVal))
                }
                Unit
            }

            else -> {

                // a must be a StateLayout, and b is ignored.
                val loadService = a as StateLayout

                a_2.b(loadService, ApplySettingsLambda(owner))
                Unit
            }
        }
    }
}
