/*
 * Runs an in-app browser page: a grid of site shortcuts shows until openUrl creates a PkWebView
 * inside frameContainer, and closeWebView destroys it and brings the grid back. The webView field
 * is the shared state; it is null whenever no page is open, so every call through it uses ?. and
 * does nothing then. onResume registers the back callback and a global-layout listener, and
 * onPause removes both again, with the listener handed over through tag -8 on the content view.
 * Back presses step through page history, then close the web view, then hide the search input.
 */
package app.core

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.f_2
import com.blankj.utilcode.util.g_2
import com.facebook.appevents.cloudbridge.e_2
import com.peakmain.webview.view.PkWebView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentPortalBinding
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.cache.CacheHolder
import app.model2.IconEntry
import app.model2.SocialSite
import app.reflect.MiscUtils
import app.log.ResponseLogger.traceCallSite as traceCrash
import app.ui.DialogFactory
import app.version.VersionHolder
import java.io.File

class WebPortalFragment : BaseNavFragment<FragmentPortalBinding>(R.layout.fragment_portal) {
    @JvmField
    var webView: PkWebView? = null

    /**
     * lazy defers creating BackCallback until first use; the single instance lives as long as the
     * fragment.
     */
    private val backPressedCallback = lazy { BackCallback(this) }

    /**
     * Eight shortcut entries in display order for the recommend grid; each copies icon, name and
     * link from one SocialSite value.
     */
    private val sites = listOf(
        IconEntry(
            SocialSite.INSTAGRAM.webIcon, SocialSite.INSTAGRAM.webName, SocialSite.INSTAGRAM.webLink),
        IconEntry(SocialSite.TWITTER.webIcon, SocialSite.TWITTER.webName, SocialSite.TWITTER.webLink),
        IconEntry(SocialSite.DAILYMOTION.webIcon, SocialSite.DAILYMOTION.webName, SocialSite.DAILYMOTION.webLink),
        IconEntry(SocialSite.YOUTUBE.webIcon, SocialSite.YOUTUBE.webName, SocialSite.YOUTUBE.webLink),
        IconEntry(SocialSite.FACEBOOK.webIcon, SocialSite.FACEBOOK.webName, SocialSite.FACEBOOK.webLink),
        IconEntry(SocialSite.GOOGLE.webIcon, SocialSite.GOOGLE.webName, SocialSite.GOOGLE.webLink),
        IconEntry(SocialSite.VIMEO.webIcon, SocialSite.VIMEO.webName, SocialSite.VIMEO.webLink),
        IconEntry(SocialSite.PINTEREST.webIcon, SocialSite.PINTEREST.webName, SocialSite.PINTEREST.webLink)
    )

    /**
     * Both clients are created once and attached to every web view that openUrl builds.
     */
    private val webViewClient = WebViewClientImpl(this, 2)

    private val webChromeClient = PortalWebChromeClient(this)

    internal class BackCallback(private val fragment: WebPortalFragment) :
        OnBackPressedCallback(true) {
        // While enabled and registered, this callback consumes every back press, even when neither
        // the web view nor the input container is visible, in which case nothing happens.
        override fun handleOnBackPressed() {
            if (fragment.binding.webViewLayout.visibility == View.VISIBLE) {
                if (fragment.webView?.canGoBack() == true) {
                    fragment.webView?.goBack()
                } else {
                    // With no history left, the page is closed and only the memory cache is
                    // cleared, keeping disk files.
                    fragment.closeWebView(false)
                }
            } else if (fragment.binding.inputContainer.visibility == View.VISIBLE) {
                fragment.toggleInputView(false)
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.topBar -> {
                AnalyticsHelper.logStringEvent("Click_event", "browser_search")
                toggleInputView(true)
                f_2.j(binding.topTextInput)
            }

            binding.searchButton -> {
                // Reloads the current page; with no web view open this does nothing.
                webView?.reload()
            }

            binding.clearButton -> {
                // Skips clearing when the field is already empty or whitespace-only.
                if (binding.topTextInput.text.isNullOrBlank()) return
                binding.topTextInput.text?.clear()
            }

            binding.backButton -> {
                DialogFactory.createConfirmPopup(
                    parentActivity,
                    getString(R.string.t_delete),
                    getString(R.string.t_content_clean_web),
                    null,
                    getString(R.string.yes),
                    CleanCacheAction(this, 1)
                ).p()
            }
        }
    }

    override fun onDestroyView() {
        // Destroys any open web view before super.onDestroyView(), so it is not left in the
        // container as the views are torn down.
        closeWebView(false)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        traceCrash(12)
        // Disabled and removed from the dispatcher; onResume adds the same instance again on top.
        backPressedCallback.value.isEnabled = false
        backPressedCallback.value.remove()
        // Remove the soft-input layout listener kept under tag -8
        val rootView = parentActivity.window.findViewById<View>(android.R.id.content)
        // Looks up the same content view that onResume registered on and detaches the listener
        // only when one is stored there.
        rootView?.let { view ->
            val listener = view.getTag(-8) as? ViewTreeObserver.OnGlobalLayoutListener
            if (listener != null) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                view.setTag(-8, null)
            }
        }
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        traceCrash(12)
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback.value)
        // addCallback uses this fragment as lifecycle owner; enabling it again undoes the disable
        // done in onPause.
        backPressedCallback.value.isEnabled = true
        val act = parentActivity
        val listener = MultiListener(this, 0)
        val window = act.window
        // Clears FLAG_LAYOUT_NO_LIMITS on the shared activity window when it is set; onPause does
        // not restore the flag.
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val contentView =
            window.findViewById(android.R.id.content) as FrameLayout
        val keyboardHeight = f_2.e(window)
        // Watches the content layout for soft-input changes; stored under tag -8 for removal in onPause
        val layoutListener =
            g_2(
                window,
                intArrayOf(keyboardHeight),
                listener,
                0
            )
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        contentView.setTag(-8, layoutListener)
        webView?.onResume()
    }

    override fun setData() {
        CacheHolder.instance
        val context = mContext
        context.applicationContext.cacheDir.toString()
        File.separator
        context.cacheDir.toString()
        VersionHolder.instance
        val packageManager = context.packageManager
        // A missing package is caught and printed, so setData still completes.
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= 28) {
                packageInfo.longVersionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    fun toggleInputView(isShow: Boolean) {
        binding.topBar.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.titleView.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.inputContainer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * includeDiskFiles is passed to WebView.clearCache: true also removes disk cache files, false
     * clears only the in-memory cache. JavaScript is switched off and loading is stopped before
     * destroy, and the field is nulled so later calls through webView become no-ops.
     */
    fun closeWebView(includeDiskFiles: Boolean) {
        binding.webViewLayout.visibility = View.GONE
        binding.recommendScroll.visibility = View.VISIBLE
        // The view is detached from its container before destroy is called on it.
        binding.frameContainer.removeView(webView)
        webView?.apply {
            clearHistory()
            val webSettings = settings
            webSettings.javaScriptEnabled = false
            webSettings.blockNetworkImage = false
            clearCache(includeDiskFiles)
            stopLoading()
            destroy()
        }
        webView = null
        binding.webviewInput.text?.clear()
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    fun openUrl(url: String) {
        binding.recommendScroll.visibility = View.GONE
        binding.webViewLayout.visibility = View.VISIBLE
        // A fresh PkWebView is built on each call; the touch listener returns false, so touches
        // still reach the web view's own handling.
        webView = PkWebView(mContext).apply {
            setBackgroundColor(Color.TRANSPARENT)

            setOnTouchListener { _, _ ->
                false
            }

        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.frameContainer.addView(webView, layoutParams)
        webView?.settings?.apply {
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            useWideViewPort = true
            domStorageEnabled = true
        }
        webView?.setWebViewClient(webViewClient)
        webView?.setWebChromeClient(webChromeClient)

        // The address field mirrors the requested URL.
        binding.webviewInput.setText(url)
        webView?.loadUrl(url)
    }

    override fun setEvents() {
        // InputWatcher case 0 reacts to edits in the top search field.
        binding.topTextInput.addTextChangedListener(InputWatcher(this, 0))
    }

    override fun setView() {
        binding.setOnClickListener(this)
        topViewMargin(binding.inputContainer)
        topViewMargin(binding.webViewLayout)
        // Both inputs share UrlEditorActionListener, told apart by case index: 0 for the top field
        // and 1 for the web view's address field.
        binding.topTextInput.setOnEditorActionListener(UrlEditorActionListener(this, 0))
        binding.webviewInput.setOnEditorActionListener(UrlEditorActionListener(this, 1))

        val rvRecommend = binding.recommendList
        e_2.l(rvRecommend, 4)
        e_2.h(rvRecommend, MiscUtils.intDpToPx(20))
        // Binds the sites list to the recommend grid through PortalAdapterSetup.
        e_2.s(rvRecommend, PortalAdapterSetup(this)).j(sites)
    }
}
