/*
 * Kotlin coroutine frame for BillingManager.loadProductDetails. It stores the saved locals, label
 * and last result between suspensions, and on resume re-enters loadProductDetails with this frame.
 */
package com.norletor.video.shorts.manager.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingConnectContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    int label;
    Object result;
    final BillingManager manager;

    public BillingConnectContinuation(BillingManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label tells the callee this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadProductDetails((Continuation) this);
    }
}
