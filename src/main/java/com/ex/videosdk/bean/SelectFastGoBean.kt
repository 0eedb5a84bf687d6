/*
 * Pairs a mutable float rate with a selection flag, initially false.
 */
package com.ex.videosdk.bean

data class SelectFastGoBean(
    var rate: Float,
    var isSelect:Boolean = false
)
