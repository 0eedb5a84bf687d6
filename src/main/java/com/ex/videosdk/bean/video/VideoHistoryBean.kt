/*
 * Holds one search term as a data class that defaults to empty.
 */
package com.ex.videosdk.bean.video

data class VideoHistoryBean(val search_name:String ="")
