/*
 * Reports one purchase to the billing server. The purchase fields are serialized, flattened into a
 * sorted key=value string and passed through Helper.deA with a new session id and the current
 * time. The result is posted with those two values as the token and key headers, and the reply
 * text is returned.
 */
package app.billing

import app.model2.PurchaseRecord

import c.t.e.Helper

import com.drake.net.Post

import java.math.BigDecimal

import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * 订单记录上传业务类
 */
class PurchaseOrderUpload(
    private val purchaseTime: Long,
    private val purchaseToken: String,
    private val productType: String,
    private val productId: String,
    private val productPrice: BigDecimal,
    private val isIncludeFreeSub: Boolean
) {

    /**
     * 执行订单上报
     */
    suspend fun execute(): String = coroutineScope {
        // Millisecond timestamp as text, read once so the value given to deA matches the key
        // header.
        val rocketStage = System.currentTimeMillis().toString()
        val rocketId = SessionHelper.generateSessionId()
        val mapper = SessionHelper.cacheAgent

        val record = PurchaseRecord(purchaseTime, purchaseToken, productType, productId, productPrice, isIncludeFreeSub)
        val jsonPayload = mapper.encodeToString(PurchaseRecord.serializer(), record)

        val cryptoHelper = Helper
        val parsedJson = Json.parseToJsonElement(jsonPayload).jsonObject

        // 排除签名字段，按字典序拼接参数
        val requestDataParams = parsedJson
            .filterKeys { it != "sign" }
            .map { (key, value) ->
                val valStr = when (value) {
                    is JsonPrimitive -> value.content.trim()
                    is JsonObject -> value.toString()
                    is JsonArray -> value.toString()
                }
                "$key=$valStr"
            }.sorted().joinToString("&")

        // The sorted string, such as productId=p&productType=t, goes in along with only the URL
        // path, /api/d13/up/order.
        val encryptedData = cryptoHelper.deA(
            requestDataParams,
            "https://billing.api.example/api/d13/up/order".substringAfter("https://billing.api.example"),
            rocketId,
            rocketStage,
            1
        )

        Post<String>("https://billing.api.example/api/d13/up/order") {
            // If deA returns null, the post goes out with no JSON body but still carries the three
            // headers.
            if (encryptedData != null) {
                json(encryptedData)
            }
            addHeader("token", rocketId)
            addHeader("key", rocketStage)
            addHeader("version", "1")
        }.await()
    }
}
