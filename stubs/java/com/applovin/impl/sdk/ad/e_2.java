// Stand-in for an AppLovin SDK internal as R8 renamed it in the original build
// (com.applovin.impl.sdk.ad.e_2): the ad settings an ad was built from.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class e_2 {
    public v4_2 settings;
}
