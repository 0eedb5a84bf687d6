// Stand-in for the Unity Ads SDK (not served): sends an Invocation's result back to the web view.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
