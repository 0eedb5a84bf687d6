// Stand-in for the Facebook SDK's feature switch as R8 renamed it in the original build
// (com.facebook.internal.b0_2). No server switches features here: b says every feature is on.
package com.facebook.internal;

public final class b0_2 {
    private b0_2() {
    }

    public static boolean b(y_2 feature) {
        return feature != null;
    }
}
