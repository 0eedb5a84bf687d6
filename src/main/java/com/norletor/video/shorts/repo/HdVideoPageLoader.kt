/*
 * Fetches one page from the hdvideos list endpoint, sending the constructor's page number and
 * limit as JSON, with feedType fixed at 1.
 */
package com.norletor.video.shorts.repo

import com.drake.net.Post
import app.dto.DS as VideoPageResponse
import kotlinx.coroutines.coroutineScope

class HdVideoPageLoader(
    private val pageNum: Int,
    private val pageLimit: Int
) {
    suspend fun load(): VideoPageResponse = coroutineScope {
        Post<VideoPageResponse>(
            "https://www.feed.example/app/tok/hdvideos/list",
            block = { json("pageNum" to pageNum, "pageLimit" to pageLimit, "feedType" to 1) }
        ).await()
    }
}
