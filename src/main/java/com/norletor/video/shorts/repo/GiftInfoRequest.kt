package com.norletor.video.shorts.repo

import app.dto.ApiResponse
import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

/** Asks the gift host for the user's newbie gift status; a failed request throws from await. */
suspend fun RegionChecker.requestGiftInfo(): ApiResponse = coroutineScope {
    Post<ApiResponse>("https://www.gifts.example/app/tok/gift/req").await()
}
