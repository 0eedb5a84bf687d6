// Stand-in for AppLovin's ad view controller as R8 renamed it in the original build
// (com.applovin.impl.adview.a_2). The stand-in shows no AppLovin ads; the deferred actions the app's
// merged runnables call on it record what they were given: a the last touch, t the web view, p the ad
// rendered, r a value posted to it.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public MotionEvent lastTouch;
    public WebView webView;
    public AppLovinAd ad;
    public int value;

    public static void a(a_2 c, MotionEvent event) {
        c.lastTouch = event;
    }

    public static void t(a_2 c, WebView webView) {
        c.webView = webView;
    }

    public static void p(a_2 c, AppLovinAd ad) {
        c.ad = ad;
    }

    public static void r(a_2 c, int value) {
        c.value = value;
    }
}
