// Stand-in for an R8-renamed Facebook SDK helper of the original build (com.facebook.appevents.l_2):
// a gives this install's anonymous id, made once and kept in the SDK's app-event preferences.
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class l_2 {
    private static final String KEY = "anonymousAppDeviceGUID";

    private l_2() {
    }

    public static synchronized String a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
