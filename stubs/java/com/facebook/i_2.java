// Stand-in for the Facebook SDK's access-token manager as R8 renamed it in the original build
// (com.facebook.i_2). f is the manager; z() gives it. c is the current token; c(token, save) makes a
// token current and broadcasts ACTION_CURRENT_ACCESS_TOKEN_CHANGED locally; d is set while a refresh
// runs. The token lives in memory for this process.
package com.facebook;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i_2 {
    public static final i_2 f = new i_2();

    public volatile AccessToken c;
    public final AtomicBoolean d = new AtomicBoolean(false);

    private i_2() {
    }

    public i_2 z() {
        return this;
    }

    public void c(AccessToken token, boolean save) {
        AccessToken old = c;
        c = token;
        Intent intent = new Intent("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
        intent.putExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN", old);
        intent.putExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN", token);
        LocalBroadcastManager.getInstance(c0_2.a()).sendBroadcast(intent);
    }
}
