/*
 * Submits a purchase token as a signed GET to the billing service and yields its Boolean result.
 * When the lambda from invoke runs, it gathers the parameters, a timestamp and a session id, signs
 * them with Helper.deA, and packs all four into ActionFunction for the request.
 */
package app.billing

import c.t.e.Helper
import com.drake.net.Get
import com.norletor.video.shorts.adapter.ActionFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Timestamp and session id are taken when the lambda runs, not when invoke is called. The signed
 * path is the URL minus its host, /api/d13/qu/su, and the pkgId pair sorts before token because
 * 'p' < 't'.
 */
class PurchaseSubmit(private val purchaseToken: String) {
    /**
     * 构建提交购买凭证的 GET 请求
     * -
     * @return 返回 Boolean 结果的 Deferred
     */
    operator fun invoke(): suspend CoroutineScope.() -> Deferred<Boolean> = {
        val param = mapOf(
            Pair("pkgId","com.norletor.video.shorts"),
            Pair("token",purchaseToken)
        )
        val timestamp = System.currentTimeMillis().toString()
        val token = SessionHelper.generateSessionId()

        // 参数按 key=value 排序后用 & 拼接，连同接口路径一起签名
        val sig = Helper.deA(
            param.map { "${it.key}=${it.value}" }.sorted().joinToString("&"),
            "https://billing.service.example/api/d13/qu/su".substringAfter("https://billing.service.example"),
            token,
            timestamp,
            0
        )

        val bodyTag = ActionFunction(timestamp, token, sig, param, 2)
        Get<Boolean>("https://billing.service.example/api/d13/qu/su", null, bodyTag)
    }
}
