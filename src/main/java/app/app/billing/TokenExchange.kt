/*
 * Sends a code as a signed GET to the billing token endpoint and decodes the reply as ApiResponse.
 * It follows the same timestamp, session id, Helper.deA and ActionFunction steps as
 * PurchaseSubmit, but passes the constant 1 instead of 2.
 */
package app.billing

import c.t.e.Helper
import com.drake.net.Get
import com.norletor.video.shorts.adapter.ActionFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import app.model2.ApiResponse

class TokenExchange(private val code: String) {
    /**
     * With one parameter the sorted string is just code=<value>, and the signed path is
     * /api/gr/tok. A new session id is made on every run.
     */
    operator fun invoke(): suspend CoroutineScope.() -> Deferred<ApiResponse> = {
        val param = mapOf(
            Pair("code", code)
        )

        val timestamp = System.currentTimeMillis().toString()
        val token = SessionHelper.generateSessionId()

        // 参数按 key=value 排序后用 & 拼接，连同接口路径一起签名
        val sig = Helper.deA(
            param.map { "${it.key}=${it.value}" }.sorted().joinToString("&"),
            "https://billing.service.example/api/gr/tok".substringAfter("https://billing.service.example"),
            token,
            timestamp,
            0
        )

        val bodyTag = ActionFunction(timestamp, token, sig, param, 1)
        Get<ApiResponse>("https://billing.service.example/api/gr/tok", null, bodyTag)
    }
}
