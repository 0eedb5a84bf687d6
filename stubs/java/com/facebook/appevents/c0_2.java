// Stand-in for an R8-merged Runnable of the original build placed in the Facebook SDK's appevents
// package (com.facebook.appevents.c0_2). Kind 1: the app's activation is logged once per app id as
// the automatic event "fb_mobile_activate_app".
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

public final class c0_2 implements Runnable {
    private final String applicationId;
    private final int kind;

    public c0_2(String applicationId, int kind) {
        this.applicationId = applicationId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) throw new IllegalStateException("c0_2: unknown kind " + kind);
        Context context = com.facebook.c0_2.a();
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String key = "activated_" + applicationId;
        if (prefs.getBoolean(key, false)) return;
        new n_2(context, applicationId).a(null, "fb_mobile_activate_app");
        prefs.edit().putBoolean(key, true).apply();
    }
}
