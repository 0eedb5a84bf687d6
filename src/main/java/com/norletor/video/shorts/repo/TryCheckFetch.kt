/*
 * Posts only the device id to the same try endpoint that migrate uses and returns the integer
 * result.
 */
package com.norletor.video.shorts.repo

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

/**
 * 短剧试用检查
 */
class TryCheckFetch {
    suspend fun fetch(): Int = coroutineScope {
        // Unlike migrate, it sends no oldUserData and keeps the caller's dispatcher.
        Post<Int>("https://www.primary-host.example/app/tok/with/try") {
            param("devId", com.blankj.utilcode.util.f_2.a())
            setLambdaTag {
                "短剧试用检查结果: $it"
            }
        }.await()
    }
}
