/*
 * Kotlin coroutine frame for the static BillingManager.convertPriceMicros. priceAmount keeps a
 * double local across suspension beside the three object slots.
 */
package com.norletor.video.shorts.manager.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingPriceContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    Object arg2;
    double priceAmount;
    int label;
    Object result;
    final BillingManager manager;

    public BillingPriceContinuation(BillingManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks a resumption. The call then re-enters convertPriceMicros
        // with the manager and this frame, and the other arguments are null and 0.0.
        this.label |= Integer.MIN_VALUE;
        return BillingManager.convertPriceMicros(this.manager, null, null, 0.0d, (Continuation) this);
    }
}
