package com.ex.videosdk.bean

import com.ex.videosdk.BCVideoSDK

/**
 * Building this without default_play_rate calls BCVideoSDK.instance and converts its language
 * value, so the SDK must be ready first. mediumAdPlatformMap starts empty and is not filled from
 * mediums here.
 */
data class SDKConfig(
    val launch_type: Int = 0,
    val is_flow_placement: Int = 0,
    val is_banner_placement: Int = 0,
    val motivation_placement_id: String = "",
    val motivation_ad_type: MutableList<Int>? = mutableListOf(),
    val motivation_unlock_num: Int? = 1,
    val is_access_ylh: Int = 0,
    val flags: Int? = 0,
    val license_url: String = "",
    val license_key: String = "",
    val protected_adaptive: String = "",
    val play_ad_gap: Int = 0,
    val recommend_ad_gap: Int = 0,
    val payment_agreement_title: String = "付费协议",
    val member_agreement_title: String = "会员协议",
    val payment_agreement: String = "",
    val member_agreement: String = "",
    val mediums: MutableList<SDKConfigMedium>? = mutableListOf(),
    val mediumAdPlatformMap: MutableMap<Int, SDKConfigMedium> = mutableMapOf(),
    val default_play_rate: Float = BCVideoSDK.instance.getLanguage().toFloat()
)
