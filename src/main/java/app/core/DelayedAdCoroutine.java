/*
 * Coroutine body run for the splash screen. It waits two seconds, then calls b() on the splash
 * loading popup. If the activity has an adSlot it shows an interstitial for it; otherwise it opens
 * the next screen directly. label records the resume point: 0 starts the delay, 1 resumes after
 * it, and both then reach the same ad-or-navigate step.
 */
package app.core;

import app.analytics.indexing.CoroutineResultUtils;
import kotlin.coroutines.Continuation;
import app.function.TwoArgFunction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.model2.TypedIdList;
import kotlin.reflect.KProperty;
import app.strings.StringDecoder;

import com.lxj.xpopup.core.BasePopupView;
import com.norletor.video.shorts.google.ad.AdManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedAdCoroutine extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
    /**
     * Resume state for invokeSuspend. Any value other than 0 or 1 throws.
     */
    int label;

    final SplashActivity splashActivity;

    public DelayedAdCoroutine(SplashActivity splashActivity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, continuation);
        this.splashActivity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance, so label begins at 0.
        return new DelayedAdCoroutine(this.splashActivity, continuation);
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
                // Rethrows if the incoming result carries a failure, before any work starts.
                CoroutineResultUtils.throwOnFailure(obj);
                // label becomes 1 before the delay, so a resume after suspension enters case 1
                // instead of delaying again.
                this.label = 1;
                // If delay returns without suspending, execution continues straight to the ad step
                // in this same call.
                if (DelayKt.delay(2000L, this) == suspended) {
                    return suspended;
                }
                break;

            case 1:
                CoroutineResultUtils.throwOnFailure(obj);
                break;

            default:
                throw new IllegalStateException(
                        StringDecoder.decode(-2302052586433L)
                );
        }

        SplashActivity splashActivity = this.splashActivity;
        KProperty[] properties = SplashActivity.properties;
        ((BasePopupView) splashActivity.loadingPopup.getValue()).b();
        SplashActivity current = this.splashActivity;
        TypedIdList adSlot = current.adSlot;
        // A null adSlot skips the interstitial. When one is shown, a PermissionAdCallback for the
        // activity receives its events.
        if (adSlot != null) {
            AdManager instance = AdManager.instance;
            instance.showInterstitial(
                    adSlot,
                    StringDecoder.decode(-4247672771521L),
                    new PermissionAdCallback(this.splashActivity),
                    current,
                    false
            );
        } else {
            current.openNextScreen();
        }

        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        // Starts a new instance with Unit as the initial result.
        return ((DelayedAdCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
