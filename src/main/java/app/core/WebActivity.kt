/*
 * Hosts a WebView with JavaScript and DOM storage enabled, and exposes this activity to page
 * scripts under bridgeName so a page can open a browser or close the screen. setView applies the
 * immersive status bar and click listeners. setData configures the WebView, its clients and the
 * state layout. The WebView's pause, resume and destroy follow the activity's own lifecycle.
 */
package app.core

import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import app.cache.LazyDiskCache
import com.drake.statelayout.StateLayout
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityWebBinding
import app.image.openUrl as openInBrowser

class WebActivity : BaseActivity<ActivityWebBinding>(R.layout.activity_web) {
    /**
     * The extra reader gets name = null, so it looks up the intent extra under the property name,
     * openUrl.
     */
    private val openUrlDelegate = LazyDiskCache(WebActivityStringExtra(
        name = null,
        defValue = null
    ))

    val openUrl: String by openUrlDelegate

    private val bridgeName = "D3_OK_SPIN"

    private val webViewClient = WebViewClientImpl(this, 0)

    override fun setView() {
        immersiveStatusBar(
            false,
            binding.toolbarLayout,
            binding.webView
        )

        binding.setOnclickListener(
            this
        )
    }

    override fun setData() {
        // Page scripts reach openBrowser and close through this name. Only methods marked
        // @JavascriptInterface are callable from the page.
        binding.webView.addJavascriptInterface(this, bridgeName)

        binding.webView
        .settings
        .let { settings ->
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.javaScriptEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
        }

        binding.webView
        .webViewClient = webViewClient
        binding.webView
        .webChromeClient = WebTitleChromeClient(this, 0)

        binding.stateLayout
        .let { stateLayout ->
            val callback = MultiCaseFunction(this, 1)
            stateLayout.f = callback
            // The state layout's callback is installed before this call, so it is in place when
            // the layout acts.
            StateLayout.i(stateLayout, null, 7)
        }
    }

    /**
     * Back steps through WebView history first and leaves the activity only when there is none.
     */
    override fun onBackEvent() {
        if (binding.webView
            .canGoBack()) binding.webView
                    .goBack()
        else super.onBackEvent()
    }

    override fun setEvents() {
    }

    @JavascriptInterface
    fun openBrowser(uri: String) {
        // The URL comes straight from page script and is handed to the browser-opening helper.
        openInBrowser(uri)
    }

    @JavascriptInterface
    fun close() {
        finish()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backImage -> onBackEvent()
            else -> {}
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing and resuming the WebView with the activity stops page work while the screen is
        // hidden.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }
}
