/*
 * Posts an old user data string with the device id to the primary host's try endpoint and returns
 * the server's integer reply.
 */
package com.norletor.video.shorts.repo

import com.drake.net.Post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 是否有老用户数据需要迁移
 */
class MigrateUserDataFetch {
    companion object {
        /**
         * Runs the request on the IO dispatcher; await suspends until the body is parsed as Int.
         */
        suspend inline fun migrate(oldUserData: String): Int = withContext(Dispatchers.IO) {
            Post<Int>("https://www.primary-host.example/app/tok/with/try") {
                param("devId", com.blankj.utilcode.util.f_2.a())
                param("oldUserData", oldUserData)
                setLambdaTag {
                    "短剧旧数据迁移结果信息: $it"
                }
            }.await()
        }
    }
}
