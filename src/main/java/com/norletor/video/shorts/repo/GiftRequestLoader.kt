package com.norletor.video.shorts.repo

import com.drake.net.Post
import app.core.DispatchFunction
import app.dto.ApiResponse
import kotlinx.coroutines.coroutineScope

class GiftRequestLoader(
    private val regionChecker: RegionChecker
) {
    suspend fun load(): ApiResponse = coroutineScope {
        // Body is built by DispatchFunction kind 17 (the RegionChecker's device report); a failed
        // request throws from await.
        Post<ApiResponse>(
            "https://www.gifts.example/app/tok/gift/req",
            block = { DispatchFunction(regionChecker, 17)(this) }
        ).await()
    }
}
