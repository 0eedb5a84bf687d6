/*
 * Fetches one page from the videos list endpoint as a JSON POST that carries feedType 2.
 */
package com.norletor.video.shorts.repo

import com.drake.net.Post
import app.dto.DS as VideoPageResponse
import kotlinx.coroutines.coroutineScope

class VideoPageFallbackLoader(
    private val pageNum: Int,
    private val pageLimit: Int
) {
    // Same endpoint as VideoPageLoader, with a different request body
    suspend fun load(): VideoPageResponse = coroutineScope {
        // pageNum and pageLimit are sent exactly as they were passed to the constructor.
        Post<VideoPageResponse>(
            "https://www.feed.example/app/tok/videos/list",
            block = { json("pageNum" to pageNum, "pageLimit" to pageLimit, "feedType" to 2) }
        ).await()
    }
}
