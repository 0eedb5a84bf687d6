// Stand-in for an R8-merged ThreadFactory of the original build placed in the AppLovin SDK package
// (com.applovin.impl.communicator.a_2): kind 1 makes the single background thread that writes the
// app's MMKV-backed settings; threads are named after the kind and are daemons.
package com.applovin.impl.communicator;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class a_2 implements ThreadFactory {
    private final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "worker-" + kind + "-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
