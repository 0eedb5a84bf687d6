/*
 * Kotlin coroutine frame for BillingManager.verifyPurchases. It keeps three saved locals, the
 * resume label and the last result, and on resume re-enters verifyPurchases with this frame.
 */
package com.norletor.video.shorts.manager.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingPurchaseContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    Object arg2;
    int label;
    Object result;
    final BillingManager manager;

    public BillingPurchaseContinuation(BillingManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label tells verifyPurchases it is being resumed with this existing
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.manager.verifyPurchases(null, (Continuation) this);
    }
}
