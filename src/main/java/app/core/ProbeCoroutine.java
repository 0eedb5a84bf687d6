/*
 * Coroutine with a single suspending step. It calls SessionHelper.INSTANCE.postAdClick with two
 * null arguments and returns Unit once that call returns or resumes. label 0 makes the call and 1
 * handles the resume. The call's result is discarded; only a failure carried in the resume value
 * is rethrown. The instance holds no data besides label, so create simply makes a new one.
 */
package app.core;

import app.analytics.indexing.CoroutineResultUtils;
import app.billing.SessionHelper;
import kotlin.coroutines.Continuation;
import app.flow.MutableValue;
import app.function.TwoArgFunction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.strings.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ProbeCoroutine extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
    int label;

    public ProbeCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProbeCoroutine(continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return this.invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.label) {
            case 0:
                CoroutineResultUtils.throwOnFailure(obj);
                MutableValue state = SessionHelper.state;
                // label is set to 1 before the call, so a resume lands in case 1 rather than
                // posting again.
                this.label = 1;
                Object result = SessionHelper.INSTANCE.postAdClick(null, null, this);
                if (result == suspended) {
                    return suspended;
                }
                break;

            case 1:
                // Reached on resume. A failed postAdClick is rethrown here; otherwise the
                // coroutine completes with Unit.
                CoroutineResultUtils.throwOnFailure(obj);
                break;

            default:
                // Any other label means a resume in an unexpected state, and it is rejected.
                throw new IllegalStateException(
                        StringDecoder.decode(-1610562851777L)
                );
        }

        return Unit.INSTANCE;
    }


    public final Object invoke(
            CoroutineScope scope,
            Continuation continuation
    ) {
        return ((ProbeCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
