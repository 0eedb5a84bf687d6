/*
 * Holds two required integer flags, is_favorites and is_like, without defaults.
 */
package com.ex.videosdk.bean

data class SetLikeOrCollectBean(
    val is_favorites: Int,
    val is_like: Int
)
