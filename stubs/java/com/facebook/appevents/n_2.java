// Stand-in for the Facebook SDK's app-events logger as R8 renamed it in the original build
// (com.facebook.appevents.n_2). Events go to the event queue (j_2) under this app's id:
//  e(params, name, valueToSum)  an event with a value;  h(params, name) an event;
//  a(params, name)              an event the SDK logs by itself (implicit)
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import com.facebook.c0_2;

public class n_2 {
    private final c_2 pair;

    public n_2(Context context, String applicationId) {
        this.pair = new c_2(null, applicationId != null ? applicationId : c0_2.b());
    }

    public void e(Bundle params, String eventName, double valueToSum) {
        j_2.add(pair, new g_2(eventName, params, valueToSum, false));
    }

    public void h(Bundle params, String eventName) {
        j_2.add(pair, new g_2(eventName, params, null, false));
    }

    public void a(Bundle params, String eventName) {
        j_2.add(pair, new g_2(eventName, params, null, true));
    }
}
