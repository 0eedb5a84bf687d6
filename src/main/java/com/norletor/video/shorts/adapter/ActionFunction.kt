/*
 * Handles a tap on a short video's download tab, and builds request blocks that attach signing
 * headers. ActionFunction is a (View) -> Unit that ShortsVpAdapter installs as the download tab's
 * click listener. When isAbcGroupTwo is set, it parses the URL's last segment and starts a
 * coroutine download through the adapter's shared lazy downloader. Otherwise it checks a global
 * downloading flag and the storage permission before opening the download dialog. The top-level
 * builders return receiver lambdas that add timestamp, nonce and sign headers plus either query
 * parameters or a string body.
 */
package com.norletor.video.shorts.adapter

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.drake.net.utils.scopeNet
import com.facebook.appevents.pShowToast
import com.facebook.appevents.showTypedToast
import com.hjq.permissions.XXPermissions
import com.norletor.video.shorts.R
import app.core.ShortsApplication
import app.dto.DS as ApiResponse2
import permission.StoragePermissionCallback
import player.DownloadState
import app.player2.PlayerTabView
import app.request.BodyRequest
import app.request.QueryRequest
import app.settings.UserPrefs

class ActionFunction(
    private val adapter: ShortsVpAdapter, private val video: ApiResponse2.Data.Video,
    private val context: Context, private val downloadTab: PlayerTabView
) : (View) -> Unit {

    override fun invoke(it: View) {
        val videoUrl = video.videoUrl

        if (UserPrefs.isAbcGroupTwo) {
            // Last path segment: file name and extension
            val matchResult = Regex("/([^/]+)\\.([a-zA-Z0-9]+)$").find(videoUrl)
            if (matchResult != null) {
                // For ".../abc123.mp4" the id is "abc123" and the extension "mp4". A last segment
                // with no extension, or one ending in a query string such as "a.mp4?x=1", fails
                // the anchored match and shows the failure toast instead.
                val shortsVideoId = matchResult.groups[1]?.value ?: video.vId
                val shortsVideoLength = matchResult.groups[2]?.value ?: "mp4"
                // A null or empty user name falls back to the current elapsed-realtime
                // milliseconds as text.
                val nickname = video.userName?.ifEmpty { null }
                    ?: SystemClock.elapsedRealtime().toString()
                scopeNet {
                    adapter.lazyDownloader.value.download(
                        shortsVideoId, video, nickname, shortsVideoLength
                    )
                }
            } else {
                showTypedToast(6, ShortsApplication.appContext.getString(R.string.p_download_failed))
            }
        } else {
            // While the shared flag is set, a tap only shows the wait toast, so one dialog
            // download runs at a time.
            if (DownloadState.isDownloading) {
                pShowToast(context.getString(R.string.wait_downloading))
            } else {
                // Without the permission, this tap only requests it through
                // StoragePermissionCallback; no dialog opens.
                if (XXPermissions.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE"))
                    context.popupDownLoadVideoDialog(
                        videoUrl,
                        downloadTab
                    )
                else
                    XXPermissions.with(context)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(StoragePermissionCallback(context, 2))
            }
        }
    }

}


/**
 * Headers go in the order timestamp, nonce, sign, then each map entry becomes a query parameter in
 * the map's iteration order.
 */
internal fun bindHeaderAndParams(
    timestamp: String, nonce: String, sign: String,
    apiParams: MutableMap<String, String>
) = fun QueryRequest.() {
    addHeader("timestamp", timestamp)
    addHeader(
        "nonce",
        nonce
    )
    addHeader(
        "sign",
        sign
    )
    apiParams.forEach {
        addQueryParam(it.key, it.value)
    }
}

internal fun bindHeaderAndDynamicBody(
    timestamp: String, nonce: String, sign: String,
    body: String
) = fun BodyRequest.() {
    addHeader("timestamp", timestamp)
    addHeader(
        "nonce",
        nonce
    )
    addHeader(
        "sign",
        sign
    )
    // The body is set as a raw string after the three headers.
    setStringBody(body)
}

/**
 * The signed-GET block the billing calls hand to Get (kind 1 token exchange, kind 2 purchase
 * submit): the same headers and query parameters as bindHeaderAndParams.
 */
internal fun ActionFunction(
    timestamp: String, nonce: String, sign: String?,
    apiParams: Map<String, String>, kind: Int
): com.drake.net.request.UrlRequest.() -> Unit {
    // A null sign is sent as an empty header value, and the map is copied into mutable form.
    val bind = bindHeaderAndParams(timestamp, nonce, sign.orEmpty(), apiParams.toMutableMap())
    // The receiver must be a QueryRequest at run time for this cast to succeed.
    return { bind(this as QueryRequest) }
}
