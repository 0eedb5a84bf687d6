/*
 * Two-argument callback bound to one FileOpenActivity, where kind picks which static
 * FileOpenActivity handler receives the pair. Kind 0 takes a View and a raw value for
 * onNativeAdContent. Kind 1 takes an AndroidScope and its Throwable for onLoadError. Kinds 2 and 3
 * take an Interval and a Long for onTimerTick and onTimerFinish. Every other kind reads the pair
 * as a holder and position for onFileItemMoreClick.
 */
package app.fileopen;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.drake.interval.Interval;
import com.drake.net.scope.AndroidScope;

import app.function.TwoArgFunction;

public final class BindingFunction2 implements TwoArgFunction {
    public final int kind;
    public final FileOpenActivity owner;

    public BindingFunction2(FileOpenActivity fileOpenActivity, int kind) {
        this.kind = kind;
        owner = fileOpenActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                // The second argument is passed through uncast, so onNativeAdContent decides how
                // to read it.
                return FileOpenActivity.onNativeAdContent(owner, (View) first, second);

            case 1: {
                AndroidScope scope = (AndroidScope) first;
                Throwable throwable = (Throwable) second;
                return FileOpenActivity.onLoadError(owner, scope, throwable);
            }

            case 2: {
                Interval interval = (Interval) first;
                // Interval ticks arrive boxed as Long, and a null would throw on unboxing.
                long tick = ((Long) second).longValue();
                return FileOpenActivity.onTimerTick(owner, interval, tick);
            }

            case 3: {
                Interval interval = (Interval) first;
                long tick = ((Long) second).longValue();
                return FileOpenActivity.onTimerFinish(owner, interval, tick);
            }

            default: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                int position = ((Integer) second).intValue();
                return FileOpenActivity.onFileItemMoreClick(owner, holder, position);
            }
        }
    }
}
