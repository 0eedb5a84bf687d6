// Stand-in for the Unity Ads SDK (not served). There is no Unity ad network here, so a token request
// (b) answers with no token (null), which bidding treats as "Unity not available".
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    public static void b(IUnityAdsTokenListener listener) {
        if (listener != null) listener.onUnityAdsTokenReady(null);
    }
}
