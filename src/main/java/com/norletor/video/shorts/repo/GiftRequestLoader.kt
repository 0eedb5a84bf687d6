package com.norletor.video.shorts.repo

import com.drake.net.Post
import app.dto.ApiResponse
import kotlinx.coroutines.coroutineScope

class GiftRequestLoader(
    private val regionChecker: RegionChecker
) {
    suspend fun load(): ApiResponse = coroutineScope {
        // Body is built by dispatch(regionChecker); a failed request throws from await.
        Post<ApiResponse>(
            "https://www.gifts.example/app/tok/gift/req",
            block = { dispatch(regionChecker) }
        ).await()
    }
}
