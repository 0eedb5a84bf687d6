// Stand-in for the Facebook SDK's Conversions API request state as R8 renamed it in the original build
// (com.facebook.appevents.cloudbridge.p): a holds the response codes that count as delivered, b the
// codes worth retrying (too many requests, unavailable, gateway timeout); b() is the queue of events
// waiting to be sent and e counts the retries made.
package com.facebook.appevents.cloudbridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class p {
    public static final Set<Integer> a = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(200, 202)));
    public static final Set<Integer> b = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(429, 503, 504)));
    public static int e;

    private static final List<Map<String, Object>> QUEUE = Collections.synchronizedList(new ArrayList<>());

    private p() {
    }

    public static List<Map<String, Object>> b() {
        return QUEUE;
    }
}
