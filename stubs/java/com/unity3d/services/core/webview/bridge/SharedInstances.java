// Stand-in for the Unity Ads SDK (not served): the shared callback invoker. With no ad web view to send
// to, a marks the invocation's callback as sent.
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    private SharedInstances() {
    }

    public static void a(Invocation invocation) {
        if (invocation != null) invocation.markCallbackSent();
    }
}
