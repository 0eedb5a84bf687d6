// Stand-in for an R8-renamed Facebook SDK utility of the original build (com.facebook.internal.i1_2):
// x says whether data processing is restricted for this app, which it never is here.
package com.facebook.internal;

public final class i1_2 {
    private i1_2() {
    }

    public static boolean x() {
        return false;
    }
}
