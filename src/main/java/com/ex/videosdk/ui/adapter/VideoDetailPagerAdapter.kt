/*
 * Feeds a ViewPager2 with one fragment per VideoDetailBean: an AdvFragment for ad entries and a
 * VideoDetailFragment otherwise. Each created fragment is kept in a map by position so callers can
 * reach it through getFragment.
 */
package com.ex.videosdk.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailFragment

class VideoDetailPagerAdapter(
    fragmentActivity: FragmentActivity,
    videoDetailList: MutableList<VideoDetailBean>
) : FragmentStateAdapter(fragmentActivity) {
    val videoDetails = videoDetailList
    private val fragments = mutableMapOf<Int, Fragment>()

    override fun createFragment(position: Int): Fragment {
        if (videoDetails[position].isAdv){
            // Ad entries get their position written into none and is_like before the fragment is
            // built, so the AdvFragment receives it inside its bean.
            videoDetails[position].none = position.toLong()
            videoDetails[position].is_like = position
            fragments[position] = AdvFragment.newInstance(videoDetails[position])
        }else{
            fragments[position] = VideoDetailFragment.newInstance(videoDetails[position]) // 这里创建你的 fragment 实例
        }
        return fragments[position]!!
    }

    override fun getItemCount(): Int {
        return videoDetails.size
    }

    /**
     * Returns null for any position whose fragment this adapter has not created yet.
     */
    fun getFragment(position: Int): Fragment? {
        return if (fragments.containsKey(position)){
            fragments[position]
        }else{
            null
        }
    }

    /**
     * No notify call is made here, so the pager does not show the added page until the adapter is
     * notified.
     */
    fun addVideoDetail(data: VideoDetailBean){
        videoDetails.add(data)
    }
}
