/*
 * Builds a deferred GET for the file/id endpoint, decoded as DP, passing fileId and the constant 1
 * to ServiceLauncher.
 */
package app.billing

import com.drake.net.Get
import app.dto.DP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import z2.c_2

class FileOpenRequest(private val fileId: String,private val pageNum:Int,private val progressListener:c_2?) {
    /**
     * Each run of the lambda creates its own ServiceLauncher and request.
     */
    operator fun invoke(): suspend CoroutineScope.() -> Deferred<DP> = {
        val signs = ServiceLauncher(progressListener,fileId,pageNum,1)
        Get<DP>("http://www.service.example/app/open/file/id", null, signs)
    }
}
