// Stand-in for an AppLovin SDK internal as R8 renamed it in the original build (com.applovin.impl.a3_2):
// h reads one named setting of a v4_2.
package com.applovin.impl;

public final class a3_2 {
    private a3_2() {
    }

    public static Object h(v4_2 s) {
        return s.get("h");
    }
}
