/*
 * Fetches material data from the primary host and falls back to a backup host only when the
 * primary answer is null. The fallback takes the first backup record's userData and passes it to
 * MigrateUserDataFetch.migrate. The backup list response is returned only if that migration
 * succeeds. The return type is DJ<*>? because either a DJ<DW> or a DJ<List<DW>> can come back, so
 * callers must check which one they got.
 */
package com.norletor.video.shorts.repo

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope
import app.model2.DjResponse as DJ
import app.model2.DeviceInfo2 as DW

/**
 * 短视频备用请求
 */
class ShortsFallbackFetch {
    suspend fun fetch(): DJ<*>? = coroutineScope {
        val response = Post<DJ<DW>?>("https://www.primary-host.example/app/tok/with/query") {
            param("devId", com.blankj.utilcode.util.f_2.a())
            setLambdaTag {
                "发起查询素材请求: $it"
            }
        }.await()
        // A non-null primary answer ends here, so neither the backup request nor the migration
        // runs.
        if (response != null) {
            return@coroutineScope response
        }
        // The response is known to be null at this point, so this branch returns null.
        if (com.blankj.utilcode.util.c_2.a()) {
            return@coroutineScope response
        }
        val sdcardEmptyResponse =
            Post<DJ<List<DW>>>("https://www.backup-host.example/app/tok/with/query") {
                param("devId", com.blankj.utilcode.util.f_2.a())
                setLambdaTag {
                    "发起备用查询素材请求: $it"
                }
            }.await()
        // An empty backup list also yields null.
        if ((sdcardEmptyResponse.data as List<*>).isEmpty()) {
            return@coroutineScope response
        } else {
            // 取出第一条记录的用户数据，尝试迁移
            val firstData = (sdcardEmptyResponse.data as List<DW>).first()
            val firstUserData = firstData.userData
            val migrate = MigrateUserDataFetch.migrate(firstUserData)
            // Only 10031 is accepted; any other value, such as 0, throws instead of returning
            // null.
            if (migrate == 10031) {
                sdcardEmptyResponse
            } else {
                throw Exception("Sync Failed")
            }
        }
    }
}
