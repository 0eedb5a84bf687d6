/*
 * Builds a deferred GET for the data/uid endpoint, handing uid, page number, the optional listener
 * and the constant 2 to ServiceLauncher.
 */
package app.billing

import com.drake.net.Get
import app.dto.DY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import z2.c_2

class DataUidRequest(private val uid: String, private val pageNum: Int, private val progressListener: c_2?) {
    /**
     * Nothing is sent until the caller runs this lambda in a CoroutineScope, and each run builds a
     * new request.
     */
    operator fun invoke(): suspend CoroutineScope.() -> Deferred<List<DY>> = {
        val signs = ServiceLauncher(progressListener,uid,pageNum,2)
        Get<List<DY>>("http://www.service.example/app/open/data/uid", null, signs)
    }
}
