// Stand-in for the Facebook SDK's work queue as R8 renamed it in the original build
// (com.facebook.internal.p1_2): runs at most maxConcurrent items at a time on the executor, in the
// order added; a(node) is called when a node's work has finished and starts the next one.
package com.facebook.internal;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class p1_2 {
    private final int maxConcurrent;
    private final Executor executor;
    private final ArrayDeque<s0_2> pending = new ArrayDeque<>();
    private int running;

    public p1_2(int maxConcurrent, Executor executor) {
        this.maxConcurrent = maxConcurrent;
        this.executor = executor;
    }

    public s0_2 add(Runnable work) {
        s0_2 node = new s0_2(work);
        synchronized (this) {
            pending.add(node);
        }
        startNext();
        return node;
    }

    public void a(s0_2 finished) {
        synchronized (this) {
            running--;
        }
        startNext();
    }

    private void startNext() {
        final s0_2 node;
        synchronized (this) {
            if (running >= maxConcurrent || pending.isEmpty()) return;
            node = pending.poll();
            running++;
        }
        executor.execute(() -> {
            try {
                node.b.run();
            } finally {
                a(node);
            }
        });
    }
}
