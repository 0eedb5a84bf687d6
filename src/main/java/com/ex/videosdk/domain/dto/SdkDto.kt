package com.ex.videosdk.domain.dto

import android.app.Activity
import android.widget.FrameLayout
import com.ex.videosdk.bean.SDKConfig

/**
 * SDK配置: share text and image the host set (null = the SDK's own).
 */
class BCVideoSdkConfig(
    var videoShareText: String? = null,
    var videoShareImg: Int? = null,
)

/**
 * SDK运行数据: services created on first use.
 */
class BCVideoSdkData(
    var openRewardVideoAdvService: Any? = null,
)

/** 横幅广告初始化参数 */
class BannerAdvInitConfig(val config: SDKConfig?, val activity: Activity)

/** 信息流广告初始化参数 */
class NativeExpressAdvInitConfig(
    val config: SDKConfig?,
    val activity: Activity,
    val layout: FrameLayout,
    val isRecommend: Boolean?,
)
