// Stand-in for a work item of the Facebook SDK's work queue as R8 renamed it in the original build
// (com.facebook.internal.s0_2): b is the work to run.
package com.facebook.internal;

public final class s0_2 {
    public final Runnable b;

    public s0_2(Runnable work) {
        this.b = work;
    }
}
