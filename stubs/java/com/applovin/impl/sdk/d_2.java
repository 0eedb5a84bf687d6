// Stand-in for an AppLovin SDK internal as R8 renamed it in the original build
// (com.applovin.impl.sdk.d_2): b hands an event to the receiver, which keeps the last one.
package com.applovin.impl.sdk;

public class d_2 {
    public c_2.a_2 lastEvent;

    public static void b(d_2 receiver, c_2.a_2 event) {
        receiver.lastEvent = event;
    }
}
