/*
 * Holds one video episode's detail fields and reports, through getFragmentType, whether the entry
 * is shown as an advertisement or as a video.
 */
package com.ex.videosdk.bean

import com.ex.videosdk.ui.PageParamCons
import com.mango.bidding.FragmentTypeBean

/**
 * Every property has a default, so an instance can be built with no arguments; the Int? and
 * String? fields start non-null but may later be set to null.
 */
data class VideoDetailBean(
    var  video_title: String = "",
    var  video_total: Int = 0,
    var  wx_registration_number: String = "",
    var  is_favorites: Int = 0,
    var  is_like: Int = 0,
    var  like_count: Int = 0,
    var  logo_img: String = "",
    var  video_author: String = "",
    var  favorites_count: Int = 0,
    var  state: Int = 0,
    var  video_is_end: Int = 0,
    var  last_episode_no: Int = 0,
    var is_iap: Int = 0,
    var is_iaa: Int = 0,
    var  video_id: Int = 0,
    var  recommend_material_id: Int? = 0,
    var  episode_no: String = "",
    var  episode_title: String = "",
    var  episode_img: String = "",
    var  introduce: String = "",
    var  video_app_id: Int? = 0,
    var  tcplayer_file_id: String = "",
    var  tcplayer_sign: String = "",
    var  tcplayer_sign_264: String? = "",
    var  is_lock: Int = 0,

    var isAdv: Boolean = false,

    var isRecommend: Boolean = false,

    var viewPagerPosition: Int = -1,
    var time: Long = 0L,
    var none: Long = 0L

): FragmentTypeBean() {

    /**
     * Returns the ADV ordinal when isAdv is true and the VIDEO ordinal otherwise; because ordinals
     * are used, reordering the ContentType entries changes the returned numbers.
     */
    override fun getFragmentType(): Int {
        return if (isAdv) {
            PageParamCons.ContentType.ADV.ordinal
        } else PageParamCons.ContentType.VIDEO.ordinal
    }
}
