// Stand-in for the Unity Ads SDK (not served): BiddingBaseManager, which fetches a bidding token for
// its listener. c is its deferred timeout: a fetch that has not answered yet answers with no token.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.ads.IUnityAdsTokenListener;

public class BiddingBaseManager {
    private IUnityAdsTokenListener listener;

    public BiddingBaseManager(IUnityAdsTokenListener listener) {
        this.listener = listener;
    }

    public static void c(BiddingBaseManager manager) {
        IUnityAdsTokenListener l = manager.listener;
        manager.listener = null;
        if (l != null) l.onUnityAdsTokenReady(null);
    }
}
