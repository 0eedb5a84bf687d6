/*
 * Kotlin coroutine frame for GoogleCredentialHelper.requestGoogleIdToken. Its fields keep that
 * suspend function's saved locals, result and resume point, and resuming calls the function again
 * with this frame.
 */
package com.norletor.video.shorts.google.login;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    int label;
    Object result;
    final GoogleCredentialHelper helper;

    public LoginContinuation(GoogleCredentialHelper helper, Continuation completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting label's sign bit marks the call as a resumption, so the suspend function reuses
        // this frame rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.helper.requestGoogleIdToken((Continuation) this);
    }
}
