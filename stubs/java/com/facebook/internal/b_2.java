// Stand-in for the Facebook SDK's attribution identifiers as R8 renamed it in the original build
// (com.facebook.internal.b_2). No advertising id is looked up here: a gives identifiers without one,
// with ad tracking counted as limited.
package com.facebook.internal;

import android.content.Context;

public final class b_2 {
    public final String advertiserId;
    public final boolean limitTracking;

    private b_2(String advertiserId, boolean limitTracking) {
        this.advertiserId = advertiserId;
        this.limitTracking = limitTracking;
    }

    public static b_2 a(Context context) {
        return new b_2(null, true);
    }
}
