// Stand-in for Google Mobile Ads (not served): SignalCallbacks, how a mediation adapter hands back its
// bidding signal.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
