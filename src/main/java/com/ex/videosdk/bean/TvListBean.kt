/*
 * Groups BaseVideoBean items into Video entries, each tagged with menu_id and menu_name.
 */
package com.ex.videosdk.bean

data class TvListBean(
    val list: List<Video> = ArrayList()
) : BaseListBean() {
    data class Video(
        val menu_id: Int = 0,
        val menu_name: String = "",
        val video_list: List<BaseListBean.BaseVideoBean> = ArrayList()
    )
}
