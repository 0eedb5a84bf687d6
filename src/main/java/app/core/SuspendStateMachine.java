/*
 * Continuation for WithdrawDailyActivity.refreshWithdrawals. When resumed, it stores the result,
 * sets the sign bit of label and calls refreshWithdrawals again with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final WithdrawDailyActivity this$0;

    public SuspendStateMachine(WithdrawDailyActivity withdrawDailyActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = withdrawDailyActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label unchanged; for example, a label of 1
        // becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshWithdrawals((Continuation) this);
    }
}
