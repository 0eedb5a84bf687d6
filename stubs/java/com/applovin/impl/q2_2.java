// Stand-in for AppLovin SDK internals as R8 renamed them in the original build
// (com.applovin.impl.q2_2): setting readers over a v4_2, each reading one named setting.
package com.applovin.impl;

public final class q2_2 {
    private q2_2() {
    }

    public static Object u(v4_2 s) {
        return s.get("u");
    }

    public static Object v(v4_2 s) {
        return s.get("v");
    }

    public static Object w(v4_2 s) {
        return s.get("w");
    }

    public static Object x(v4_2 s) {
        return s.get("x");
    }

    public static Object y(v4_2 s) {
        return s.get("y");
    }
}
