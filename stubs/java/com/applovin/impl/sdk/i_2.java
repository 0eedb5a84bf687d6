// Stand-in for an AppLovin SDK internal as R8 renamed it in the original build
// (com.applovin.impl.sdk.i_2): b hands a value to a holder (a_2), which keeps it.
package com.applovin.impl.sdk;

public final class i_2 {
    private i_2() {
    }

    public static class a_2 {
        public int value;
    }

    public static void b(a_2 holder, int value) {
        holder.value = value;
    }
}
