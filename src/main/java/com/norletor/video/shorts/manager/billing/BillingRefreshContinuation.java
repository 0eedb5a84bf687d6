/*
 * Kotlin coroutine frame for BillingManager.hasActiveSubscription. It holds three saved locals,
 * the resume label and the result, and on resume re-enters hasActiveSubscription with this frame.
 */
package com.norletor.video.shorts.manager.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingRefreshContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    Object arg2;
    int label;
    Object result;
    final BillingManager manager;

    public BillingRefreshContinuation(BillingManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label tells hasActiveSubscription it is resuming with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.manager.hasActiveSubscription((Continuation) this);
    }
}
