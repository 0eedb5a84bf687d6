package app.billing

import com.drake.net.request.UrlRequest

/**
 * The Get block of the shared-folder page requests (DataUidRequest kind 2, FileOpenRequest kind 1,
 * the page of a folder kind 0): the same cache tags, id and page query and progress listener as
 * RequestConfigurer sets on the request.
 */
class ServiceLauncher(
    private val progressListener: app.progress.ProgressListener?,
    private val value: String,
    private val pageNum: Int,
    private val kind: Int
) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        RequestConfigurer(progressListener, value, pageNum, kind).invoke(request)
    }
}
