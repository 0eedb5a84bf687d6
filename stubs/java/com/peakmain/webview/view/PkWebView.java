// Stand-in for the PkWebView library (com.peakmain.webview, not served): PkWebView is a WebView
// (the project sets its settings and clients itself). The static a(view) is the view's posted
// step (run through the project's i_2 runnable): it gives the web view the focus, so the page
// takes key input.
package com.peakmain.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PkWebView extends WebView {
    public PkWebView(Context context) {
        super(context);
    }

    public PkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PkWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void a(PkWebView view) {
        if (view.isAttachedToWindow()) {
            view.requestFocus();
        }
    }
}
