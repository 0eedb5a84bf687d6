// Stand-in for the adapter click helpers R8 merged into com.mango.bidding (not served): item clicks on
// the SDK's BaseQuickAdapter, optionally throttled.
package com.mango.bidding

import android.os.SystemClock
import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter

object AdapterClickUtil {
    @JvmStatic
    fun setOnItemClick(adapter: BaseQuickAdapter<*, *>, listener: BaseQuickAdapter.e_2) {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = listener.a(adapter, view, position)
        })
    }
}

fun BaseQuickAdapter<*, *>.bindItemClick(action: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
    setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = action(adapter, view, position)
    })
}

fun BaseQuickAdapter<*, *>.setOnItemClick(action: (BaseQuickAdapter<*, *>, View, Int) -> Unit) = bindItemClick(action)

/** Drops a click that follows the previous one within the interval (ms). */
class ThrottledItemClickListener(
    private val interval: Long,
    private val action: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
) : BaseQuickAdapter.OnItemClickListener {
    private var last = 0L

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val now = SystemClock.uptimeMillis()
        if (last != 0L && now - last < interval) return
        last = now
        action(adapter, view, position)
    }
}
