// An R8-merged Runnable of the app's settings (in the AppLovin SDK package, no class of that SDK). Kind 12
// is the background write of a delegated setting: the delegate (first) writes value (fourth) under key
// (third) for its owner (second); the delegate has to be an f8_2.Writer for that.
package com.applovin.impl;

public final class f8_2 implements Runnable {
    public interface Writer {
        void write(Object owner, Object key, Object value);
    }

    private final Object delegate;
    private final Object owner;
    private final Object key;
    private final Object value;
    private final int kind;

    public f8_2(Object delegate, Object owner, Object key, Object value, int kind) {
        this.delegate = delegate;
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 12) throw new IllegalStateException("f8_2: unknown kind " + kind);
        ((Writer) delegate).write(owner, key, value);
    }
}
