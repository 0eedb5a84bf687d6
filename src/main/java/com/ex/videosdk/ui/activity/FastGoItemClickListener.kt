/*
 * Applies a chosen playback speed. It updates the current video page's label, marks the clicked
 * row as the only selected one, stores the rate on the view model, shows a toast and closes the
 * popup.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import kotlin.jvm.internal.Ref

/**
 * 倍速列表项点击监听器：
 * 修改选中状态、设置对应倍速到 ViewModel 与当前视频页上，并关闭弹窗
 */
internal class FastGoItemClickListener(
    private val activity: VideoDetailListNewActivity,
    private val dialogFastGo: Ref.ObjectRef<BottomPopupViewEx?>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Skipped when no fragment exists for the playing position; a missing item falls back to a
        // rate of 1f.
        activity.getCurrentVideoDetailFragment(activity.currentPlayingPosition)?.apply {
            setFastGoText(this@FastGoItemClickListener.activity.adapterFastGo.getItem(position)?.rate ?: 1f)
        }
        // 选中当前选中项
        activity.fastGoList.forEach { it.isSelect = false }
        // Every item was just cleared, so this toggle always leaves the clicked item selected.
        activity.fastGoList[position].isSelect = !activity.fastGoList[position].isSelect
        (activity.mViewModel as HomeVideoViewModel).detailVideoRate = activity.fastGoList[position].rate
        // Refreshes all rows because the previously selected row changed too.
        activity.adapterFastGo.notifyDataSetChanged()
        ToastUtil.show(
            String.format(
                activity.resources.getString(R.string.switched_playback_speed),
                activity.adapterFastGo.getItem(position)?.rate.toString()
            )
        )
        dialogFastGo.element?.dismiss()
    }
}
