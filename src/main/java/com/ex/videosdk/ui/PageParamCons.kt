/*
 * Holds the string keys used for intent extras and arguments across the UI, plus enums naming the
 * home tabs and content kinds.
 */
package com.ex.videosdk.ui

object PageParamCons {

    const val DEFAULT_SELECT_TAB = "defaultSelectTab"
    const val VIDEO_INFO = "VideoId"
    const val ISFROMRECOMMEND = "isFromRecommend"

    const val VIDEODETAIL = "videoDetail" // 剧集详情视频

    const val MENU_ID = "menuId" // 菜单分类的id
    const val ADVPOSITION = "advPosition" // 广告位置
    const val RECOMMENDPOSITION = "recommendPosition"

    enum class HomeTab(index: Int) { Recommend(0), TV(1), Chasing(2) }

    enum class ContentType(index: Int) { VIDEO(0), ADV(1) }
}
