// Stand-in for AppLovin SDK internals as R8 renamed them in the original build
// (com.applovin.impl.sdk.ad.b_2): setting readers over a v4_2, each reading one named setting; z keeps
// the settings on the ad and returns them.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public final class b_2 {
    private b_2() {
    }

    public static Object D(v4_2 s) {
        return s.get("D");
    }

    public static Object G(v4_2 s) {
        return s.get("G");
    }

    public static Object H(v4_2 s) {
        return s.get("H");
    }

    public static Object I(v4_2 s) {
        return s.get("I");
    }

    public static Object u(v4_2 s) {
        return s.get("u");
    }

    public static Object y(v4_2 s) {
        return s.get("y");
    }

    public static Object z(e_2 ad, v4_2 s) {
        ad.settings = s;
        return s;
    }
}
