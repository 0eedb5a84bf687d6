// Stand-in for Google Mobile Ads (not served): AdRequest. A request carries nothing the stand-in needs.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
