/*
 * Mirrors the page-load progress of the portal WebView in the fragment's progress bar. When
 * loading completes, it passes the fragment and a ProgressHideCoroutine holding the bar to a_2.c.
 */
package app.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.drake.net.utils.a_2;
import com.norletor.video.shorts.base.BaseNavFragment;
import com.norletor.video.shorts.databinding.FragmentPortalBinding;

import app.log.ResponseLogger;

public final class PortalWebChromeClient extends WebChromeClient {
    public final WebPortalFragment portalFragment;

    public PortalWebChromeClient(WebPortalFragment portalFragment) {
        this.portalFragment = portalFragment;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i2) {
        ResponseLogger.INSTANCE.traceCallSiteDefault();
        BaseNavFragment fragment = this.portalFragment;
        ProgressBar progressBar = ((FragmentPortalBinding) fragment.getBinding()).progressBar;
        // The bar is made visible on every update (0 is View.VISIBLE), so a reload after
        // completion shows it again. Only a value of exactly 100 leads to the hide step.
        progressBar.setVisibility(0);
        progressBar.setProgress(i2);
        if (i2 == 100) {
            a_2.c(fragment, new ProgressHideCoroutine(progressBar));
        }
    }
}
