/*
 * Posts to the ascribed endpoint, passes the response's data field to ResponseCrypto.fetchAscribe,
 * and reads the resulting JSON object. From that object it stores fileId and inviteCode in
 * preferences and picks the index to return. The HTTP call runs in an async block on the IO
 * dispatcher, and its String result, passed through b_2 and f(), is parsed as JSON. All later
 * steps run in the caller's coroutine.
 */
package app.billing

import androidx.room.support.e_2
import app.request.BodyRequest
import app.request.HttpMethod
import app.request.tagListener
import app.serialization.ConvertUtils
import app.settings.AppPrefs
import app.settings.UserPrefs
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.b_2
import app.crypto.ResponseCrypto
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchAscribe(scope: CoroutineScope, referrerUrl: String): Int {
    val block = e_2(referrerUrl, 9)
    // The explicit SupervisorJob becomes the parent of this async in place of the scope's Job, so
    // a failure here is not propagated to scope.
    val task = b_2(scope.async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setUrl("http://www.appserver.example/app/origin/ascribed")
        request.setMethod(HttpMethod.POST)
        request.setCallback(coroutineContext[CoroutineExceptionHandler])
        request.setTag(null)
        block.invoke(request)
        request.requestBuilder.tagListener(typeOf<String>())
        // execute() blocks the thread until the response arrives, which is why the block runs on
        // Dispatchers.IO.
        val response = request.client.newCall(request.buildRequest()).execute()
        try {
            // Cancellation and NetException pass through unchanged; any other converter failure is
            // wrapped in a ConvertException that carries the response.
            ConvertUtils.getConverter(response.request).convert(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }).f()
    val data = Json.parseToJsonElement(task).jsonObject["data"]?.jsonPrimitive?.content
    val ascribe = ResponseCrypto.fetchAscribe(data)
    // A null or empty result returns 0 before any preference is written and before boost runs.
    if (ascribe.isNullOrEmpty()) return 0
    // The kotlinx boolean accessor throws if the ascribe value is present but is not a boolean
    // literal.
    val developMode = Json.parseToJsonElement(ascribe).jsonObject["ascribe"]?.jsonPrimitive?.boolean
    // fileId and inviteCode overwrite stored values only when present; an absent key leaves the
    // previous preference untouched.
    Json.parseToJsonElement(ascribe).jsonObject["fileId"]?.jsonPrimitive?.content.run {
        if (this != null) AppPrefs.ascribedFileId = this
    }
    Json.parseToJsonElement(ascribe).jsonObject["inviteCode"]?.jsonPrimitive?.content.run {
        if (this != null) UserPrefs.inviteCode = this
    }
    val abcIdx = Json.parseToJsonElement(ascribe).jsonObject["index"]?.jsonPrimitive?.intOrNull?:0
    // a true "ascribe" flag wins; otherwise only indices 400..404 are taken over
    val resultIdx = if(developMode==true){
        // Examples: ascribe true with index 401 gives 2; ascribe false with index 402 gives 402;
        // index 405 or a missing index gives 0.
        2
    }else if(abcIdx in 400..404){
        abcIdx
    }else{
        0
    }
    if(developMode==true){
        UserPrefs.abcIdx = 2
    }
    SessionHelper.boost()
    return resultIdx
}
