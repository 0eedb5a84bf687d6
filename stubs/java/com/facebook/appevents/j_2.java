// Stand-in for the Facebook SDK's app-event queue as R8 renamed it in the original build
// (com.facebook.appevents.j_2): a collects the events per app-id pair, b is its scheduler, c the
// pending timed flush (null when none) and d the flush that timer runs. There is no Graph API to send
// to here, so d(reason) flushes the events into the persisted store (a0_2).
package com.facebook.appevents;

import com.facebook.c0_2;
import com.facebook.internal.b_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class j_2 {
    /** The events waiting, one accumulator per app-id pair. */
    public static final class Events {
        private final HashMap<c_2, b0_2> states = new HashMap<>();

        /** The accumulator of the pair, made when needed (null without identifiers). */
        public synchronized b0_2 d(c_2 pair) {
            b0_2 state = states.get(pair);
            if (state == null) {
                b_2 identifiers = b_2.a(c0_2.a());
                if (identifiers == null) return null;
                state = new b0_2(identifiers, l_2.a(c0_2.a()));
                states.put(pair, state);
            }
            return state;
        }

        /** How many events wait in all. */
        public synchronized int c() {
            int n = 0;
            for (b0_2 s : states.values()) {
                synchronized (s) {
                    n += s.c.size();
                }
            }
            return n;
        }

        synchronized Map<c_2, b0_2> snapshot() {
            return new HashMap<>(states);
        }
    }

    public static final Events a = new Events();
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "app-events");
        t.setDaemon(true);
        return t;
    });
    public static volatile ScheduledFuture<?> c;
    public static final Runnable d = () -> {
        c = null;
        d(q.TIMER);
    };

    private j_2() {
    }

    public static void d(q reason) {
        for (Map.Entry<c_2, b0_2> e : a.snapshot().entrySet()) {
            k_2.g(e.getKey(), e.getValue());
        }
    }

    /** Adds an event for the pair and flushes once over 100 wait, otherwise within 15 seconds. */
    static void add(c_2 pair, g_2 event) {
        b0_2 state = a.d(pair);
        if (state == null) return;
        state.a(event);
        if (a.c() > 100) {
            d(q.EVENT_THRESHOLD);
        } else if (c == null) {
            c = b.schedule(d, 15L, TimeUnit.SECONDS);
        }
    }
}
