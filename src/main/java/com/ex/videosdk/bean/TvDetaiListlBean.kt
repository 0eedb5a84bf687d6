/*
 * Extends BaseListBean with a list of DetailList items plus nemu_id, nemu_name and guide_writing,
 * all defaulting to empty values.
 */
package com.ex.videosdk.bean

data class TvDetaiListlBean(
    val list: List<DetailList> = ArrayList(),
    val nemu_id: Int = 0,
    val nemu_name: String = "",
    val guide_writing: String = ""
) : BaseListBean() {
    /**
     * is_favorites is the only var, so changing it also changes equals and hashCode.
     */
    data class DetailList(
        val video_id: Int = 0,
        var is_favorites: Int = 0,
        val video_title: String = "",
        val logo_img: String = "",
        val video_total: String = "",
        val tag_list: List<String> = ArrayList(),
        val introduce: String = ""
    )
}
