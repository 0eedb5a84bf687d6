// Stand-in for the Facebook SDK's per-pair event accumulator as R8 renamed it in the original build
// (com.facebook.appevents.b0_2): c holds the events not yet flushed; a adds one (at most 1000 are
// kept, older ones beyond that are dropped).
package com.facebook.appevents;

import com.facebook.internal.b_2;

import java.util.ArrayList;
import java.util.List;

public final class b0_2 {
    private static final int MAX = 1000;

    public final b_2 identifiers;
    public final String anonymousAppDeviceGUID;
    public final List<g_2> c = new ArrayList<>();

    public b0_2(b_2 identifiers, String anonymousAppDeviceGUID) {
        this.identifiers = identifiers;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    public synchronized void a(g_2 event) {
        if (c.size() >= MAX) c.remove(0);
        c.add(event);
    }

    /** Takes the events out, leaving the accumulator empty. */
    public synchronized List<g_2> drain() {
        List<g_2> out = new ArrayList<>(c);
        c.clear();
        return out;
    }
}
