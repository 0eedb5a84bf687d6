// Stand-in for the Play Billing library's log transport as R8 renamed it in the original build
// (com.android.billingclient.api.u; billing 8.3.0 has no such name): b is the datatransport Transport the
// log messages go to, a is set when it could not be set up, and l sends one message (dropped then).
package com.android.billingclient.api;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

public class u {
    public boolean a;
    public Transport<Object> b;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void l(Object message) {
        if (a || b == null) return;
        b.send(Event.ofData(message));
    }
}
