/*
 * Fetches one page from the videos list endpoint, posting only pageNum and pageLimit as JSON, with
 * no feedType field.
 */
package com.norletor.video.shorts.repo

import com.drake.net.Post
import app.dto.DS as VideoPageResponse
import kotlinx.coroutines.coroutineScope

class VideoPageLoader(
    private val pageNum: Int,
    private val pageLimit: Int
) {
    suspend fun load(): VideoPageResponse = coroutineScope {
        Post<VideoPageResponse>(
            "https://www.feed.example/app/tok/videos/list",
            block = { json("pageNum" to pageNum, "pageLimit" to pageLimit) }
        ).await()
    }
}
