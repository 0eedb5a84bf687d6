/*
 * Posts the current time, the configured delay in seconds and a device value to the usage sync
 * endpoint, and returns the response text.
 */
package app.billing

import com.drake.net.Post

import kotlinx.coroutines.coroutineScope

/**
 * 使用信息同步任务
 */
class UsageSyncTask(
    private val delaySeconds: Int
) {

    /**
     * 执行使用信息同步
     */
    suspend fun execute(): String = coroutineScope {
        val reportTimestamp = System.currentTimeMillis()
        Post<String>("http://www.api.example/app/usage/info/sync") {
            json("reportTimestamp" to reportTimestamp, "delayDuration" to delaySeconds, "devId" to com.blankj.utilcode.util.f_2.a())
        }.await()
    }
}
