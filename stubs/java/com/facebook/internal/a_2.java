// Stand-in for the Facebook SDK's app call as R8 renamed it in the original build
// (com.facebook.internal.a_2): one call to a native dialog, identified by a; requestCode is the
// activity request code its result comes back with.
package com.facebook.internal;

import java.util.UUID;

public class a_2 {
    private final UUID callId = UUID.randomUUID();
    public final int requestCode;

    public a_2(int requestCode) {
        this.requestCode = requestCode;
    }

    public UUID a() {
        return callId;
    }
}
