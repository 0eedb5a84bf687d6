package com.ex.videosdk.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoRecommFragment

class VideoRecommendPagerAdapter(
    fragment: Fragment,
    videoDetailList: MutableList<VideoDetailBean>
) : FragmentStateAdapter(fragment) {

    val videoDetails = videoDetailList
    private val fragments = mutableMapOf<Int, Fragment>()
    private var idOffset = 0L

    fun getFragment(position: Int): Fragment? {
        return if (fragments.containsKey(position)){
            fragments[position]
        }else{
            null
        }
    }

    // 重写 containsItem 方法，控制 Fragment 的显示
    override fun containsItem(itemId: Long): Boolean {
        // 返回是否允许显示该 Item，可以根据 itemId 动态调整
        return itemId >= idOffset && itemId < idOffset + videoDetails.size
    }

    /**
     * A content fragment receives its position, but an ad fragment does not.
     */
    override fun createFragment(position: Int): Fragment {
        if (videoDetails[position].isAdv) {
            fragments[position] = AdvFragment.newInstance(videoDetails[position])
        } else {
            fragments[position] = VideoRecommFragment.newInstance(
                position, videoDetails[position]
            ) // 这里创建你的 fragment 实例
        }
        return fragments[position]!!
    }

    override fun getItemCount(): Int {
        return videoDetails.size
    }

    // 重写 getItemId 方法，用于唯一标识每个 Fragment
    override fun getItemId(position: Int): Long {
        // Ids are positions shifted by an offset that replaceData moves past all previous ids.
        // FragmentStateAdapter therefore recreates fragments for replaced data.
        return idOffset + position // 假设每个 Fragment 的位置是唯一的
    }

    /**
     * The list is replaced in place, so any other holder of videoDetailList sees the change.
     */
    fun replaceData(newData: List<VideoDetailBean>) {
        idOffset += videoDetails.size
        fragments.clear()
        videoDetails.clear()
        videoDetails.addAll(newData)
        notifyDataSetChanged() // 刷新视图
    }

    /**
     * The whole set is signalled as changed, not just the appended range.
     */
    fun appendData(newData: List<VideoDetailBean>) {
        videoDetails.addAll(newData)
        notifyDataSetChanged() // 刷新视图
    }

    /**
     * After clearing, no id passes containsItem, so every existing page is dropped.
     */
    fun clearData() {
        videoDetails.clear()
        notifyDataSetChanged() // 刷新视图
    }
}
