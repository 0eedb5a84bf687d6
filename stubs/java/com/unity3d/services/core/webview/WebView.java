// Stand-in for the Unity Ads SDK (not served): the SDK's web view. a is its window-insets handler: the
// view keeps its content clear of the system bars by padding and consumes the insets.
package com.unity3d.services.core.webview;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public static WindowInsetsCompat a(WebView webView, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
