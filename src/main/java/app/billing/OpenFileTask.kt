/*
 * Builds a GET request for one page of entries under a parent id, configured by RequestConfigurer
 * kind 0. It returns the async conversion of the response into a list of DP, wrapped in b_2 and
 * not awaited.
 */
package app.billing

import app.progress.ProgressListener
import app.request.HttpMethod
import app.request.QueryRequest
import app.request.tagListener
import app.serialization.ConvertUtils
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.b_2
import app.dto.DP
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun openFile(scope: CoroutineScope, fileParentId: String, pageNum: Int, progressListener: ProgressListener?
): b_2<List<DP>> {
    // Kind 0 adds parentId and currentPage, caches for 12 hours with READ_THEN_REQUEST, and
    // attaches the listener only when it is not null.
    val configurer = RequestConfigurer(progressListener, fileParentId, pageNum, 0)
    // async uses the default start mode, so the request is already under way when the caller
    // receives the wrapper.
    return b_2(scope.async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = QueryRequest()
        request.setUrl("http://www.appserver.example/app/open/file/pid")
        request.setMethod(HttpMethod.GET)
        request.setCallback(coroutineContext[CoroutineExceptionHandler])
        request.setTag(null)
        configurer.invoke(request)
        request.requestBuilder.tagListener(typeOf<List<DP>>())
        val response = request.client.newCall(request.buildRequest()).execute()
        try {
            // The cast to List<DP> is unchecked, so the element types depend entirely on the
            // converter.
            ConvertUtils.getConverter(response.request).convert(typeOf<List<DP>>().javaType, response) as List<DP>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}
