package app.core

import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drake.statelayout.StateLayout

/**
 * The WebViewClient of the web screens: kind 0 WebActivity, 1 WebTaskActivity, 2 WebPortalFragment,
 * 3 TurnTableFragment. http(s) pages load in the view; other schemes (intent:, market:, mailto:, ...)
 * are handed to the system. A finished page shows the screen's state layout content, a failed
 * main-frame load its error view.
 */
class WebViewClientImpl(private val owner: Any, private val kind: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        runCatching {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        stateLayout()?.showContent()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) stateLayout()?.showError()
    }

    private fun stateLayout(): StateLayout? = when (kind) {
        0 -> (owner as WebActivity).binding.stateLayout
        1 -> (owner as WebTaskActivity).binding.stateLayout
        3 -> (owner as TurnTableFragment).binding.stateLayout
        else -> null
    }
}
