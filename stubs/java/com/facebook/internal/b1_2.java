// Stand-in for the Facebook SDK's platform service client as R8 renamed it in the original build
// (com.facebook.internal.b1_2): a connection to the Facebook app's service. a is the context it binds
// with, g the message code of the reply it waits for, and a(bundle) hands the reply (null on error) to
// its listener once.
package com.facebook.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

public class b1_2 implements ServiceConnection {
    public interface Listener {
        void completed(Bundle result);
    }

    public final Context a;
    public final int g;
    private Listener listener;

    public b1_2(Context context, int replyMessage, Listener listener) {
        this.a = context;
        this.g = replyMessage;
        this.listener = listener;
    }

    public void a(Bundle result) {
        Listener l = listener;
        listener = null;
        if (l != null) l.completed(result);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a(null);
    }
}
