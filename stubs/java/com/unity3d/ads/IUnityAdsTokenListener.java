// Stand-in for the Unity Ads SDK (not served): the listener that receives a bidding token.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
