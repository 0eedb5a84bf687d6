// Stand-in for the Unity Ads SDK (not served): one call from the ad web view into native code, whose
// result is sent back once it is done.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
    private boolean callbackSent;

    public boolean isCallbackSent() {
        return callbackSent;
    }

    void markCallbackSent() {
        callbackSent = true;
    }
}
