/*
 * Runnable carrying one boolean and a target, dispatched by variant. Variant 0 picks the
 * subs_restore_success or subs_restore_failed message for a SubscriptionActivity. Variant 1 passes
 * the flag to y3_2.j. Variant 2 calls a private lambda of the audio renderer EventDispatcher by
 * reflection. Any other value calls ViewUtils.showKeyboard on a View. The two-argument constructor
 * fixes variant 0 for the subscription case.
 */
package app.core;

import android.view.View;

import com.drake.engine.base.EngineActivity;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.material.internal.ViewUtils;
import com.norletor.video.shorts.R;

public final class ToggleRunnable implements Runnable {
    public final int variant;

    public final boolean flag;

    public final Object target;

    /**
     * Shortcut for variant 0. The target must be a SubscriptionActivity for the cast in run to
     * succeed.
     */
    public ToggleRunnable(boolean flag, SubscriptionActivity activity) {
        super();
        this.variant = 0;
        this.flag = flag;
        this.target = activity;
    }

    /**
     * General form. target must match the variant's cast: y3_2 for 1, EventDispatcher for 2, a
     * View for any other value except 0.
     */
    public ToggleRunnable(int variant, Object target, boolean flag) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object target = this.target;

        switch (this.variant) {
            case 0:
                EngineActivity activity = (SubscriptionActivity) target;
                // On success, finishTransition is called after k_2.n. On failure only k_2.k runs,
                // and the activity is left as it is.
                if (flag) {
                    com.facebook.appevents.k_2.n(R.string.subs_restore_success, 4);
                    activity.finishTransition();
                } else {
                    com.facebook.appevents.k_2.k(R.string.subs_restore_failed, 4);
                }
                break;

            case 1:
                com.applovin.impl.y3_2.j((com.applovin.impl.y3_2) target, flag);
                break;

            case 2:
                // The body of the runnable skipSilenceEnabledChanged posts: tells the listener directly.
                try {
                    // Finds the method by its name and boolean parameter. If the ExoPlayer build
                    // lacks it, the ReflectiveOperationException is rethrown as an
                    // IllegalStateException.
                    java.lang.reflect.Method method = AudioRendererEventListener.EventDispatcher.class
                            .getDeclaredMethod("lambda$skipSilenceEnabledChanged$7", boolean.class);
                    method.setAccessible(true);
                    method.invoke((AudioRendererEventListener.EventDispatcher) target, flag);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;

            default:
                // The flag is passed through unchanged as showKeyboard's second argument.
                ViewUtils.showKeyboard((View) target, flag);
                break;
        }
    }
}
