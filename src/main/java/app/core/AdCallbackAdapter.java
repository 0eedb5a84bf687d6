/*
 * Adapts ad lifecycle events to one no-argument callback. Closing the ad, failing to show it, or
 * being unable to show it each calls callback.invoke(), whatever the variant. The show and earn
 * events only read the variant and do nothing else.
 */
package app.core;

import com.norletor.video.shorts.google.ad.AdEventListener;

import app.function.ZeroArgSupplier;

public final class AdCallbackAdapter implements AdEventListener {
    public final int variant;

    /**
     * Invoked from three event methods with no guard, so it runs once for each close, show-failure
     * or can't-show event received.
     */
    public final ZeroArgSupplier callback;

    public AdCallbackAdapter(int variant, ZeroArgSupplier callback) {
        super();
        this.variant = variant;
        this.callback = callback;
    }

    private final void clearCallbacks() {
    }

    private final void notifyDismiss() {
    }

    private final void notifyRetry() {
    }

    private final void notifyCancel() {
    }

    @Override
    public final void onAdClose() {
        // Both branches invoke the callback, so any variant value, including 0, gives the same
        // close behaviour.
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                break;

            default:
                this.callback.invoke();
                break;
        }
    }

    @Override
    public final void onAdEarn() {
        int current = this.variant;
    }

    @Override
    public final void onAdShow() {
        int current = this.variant;
    }

    @Override
    public final void onAdShowFail() {
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                break;

            default:
                this.callback.invoke();
                break;
        }
    }

    @Override
    public final void onCantShow() {
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                break;

            default:
                this.callback.invoke();
                break;
        }
    }
}
