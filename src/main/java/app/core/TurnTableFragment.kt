/*
 * Hosts a WebView page that calls back into this fragment through the JavaScript interface
 * registered under jsInterfaceName, either to open a URL in the browser or to step back in the
 * WebView history. setData enables JavaScript and DOM storage and installs the clients. The
 * lifecycle overrides pass pause, resume and destroy on to the WebView.
 */
package app.core

import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.drake.statelayout.StateLayout
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentTurnTableBinding
import app.image.openUrl
import app.model2.CountryInfo

class TurnTableFragment : BaseNavFragment<FragmentTurnTableBinding>(R.layout.fragment_turn_table) {
    private val jsInterfaceName = "D3_OK_SPIN"

    val spinConfig = lazy { ServiceProvider(7)() as CountryInfo? }

    private val webViewClient = WebViewClientImpl(this, 3)

    private val webChromeClient = ConsoleMessageChromeClient()

    @JavascriptInterface
    fun openBrowser(uri: String) {
        parentActivity.openUrl(uri)
    }

    @JavascriptInterface
    fun close() {
        // JavaScript interface methods run on a WebView background thread, so the navigation is
        // posted to the UI thread. When the fragment is detached, activity is null and nothing
        // happens.
        activity?.runOnUiThread { goBack() }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy runs the fragment's own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    fun goBack() {
        try {
            // Goes back only when the WebView has history; on the first page this does nothing.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        } catch (e: NullPointerException) {
        }
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }

    override fun setData() {
        binding.webView.addJavascriptInterface(this, jsInterfaceName)
        val settings = binding.webView.settings

        settings.apply {
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            useWideViewPort = true
            domStorageEnabled = true
        }

        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = webChromeClient

        val stateLayout = binding.stateLayout
        stateLayout.f = MultiCaseFunction(this, 7)
        StateLayout.i(stateLayout, null, 7)
    }

    override fun setView() {
        topViewMargin(binding.stateLayout)
    }
}
