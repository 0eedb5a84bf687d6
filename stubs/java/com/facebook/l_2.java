// Stand-in for an R8-merged broadcast receiver of the original build placed in the Facebook SDK
// package (com.facebook.l_2): the profile (kind 1) or access-token (kind 0) tracker of its owner. The
// change is handed to the owner when it is an l_2.Owner.
package com.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class l_2 extends BroadcastReceiver {
    public interface Owner {
        void onTrackedChange(int kind, Intent intent);
    }

    private final Object owner;
    private final int kind;

    public l_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner instanceof Owner) ((Owner) owner).onTrackedChange(kind, intent);
    }
}
