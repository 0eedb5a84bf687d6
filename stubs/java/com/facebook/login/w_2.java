// Stand-in for the Facebook SDK's login logger as R8 renamed it in the original build
// (com.facebook.login.w_2): b is the app-events logger the login events go to.
package com.facebook.login;

import android.content.Context;

import com.facebook.appevents.n_2;

public class w_2 {
    public final n_2 b;

    public w_2(Context context, String applicationId) {
        this.b = new n_2(context, applicationId);
    }
}
