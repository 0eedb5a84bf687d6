/*
 * Routes ten UserIndexActivity handlers through one two-argument function, chosen by kind. Kinds 0
 * and 1 receive a View plus an untyped value. Kinds 2 to 5 and the default receive a
 * BindingViewHolder and an Integer position. Kinds 6 and 7 receive an Interval and a Long tick.
 * Kind 8 receives an AndroidScope and the Throwable it raised.
 */
package app.fileopen;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.drake.interval.Interval;
import com.drake.net.scope.AndroidScope;

import app.function.TwoArgFunction;

public final class BindingFunction2Multi implements TwoArgFunction {
    public final int kind;
    /**
     * Every branch passes this activity as the handler's first argument.
     */
    public final UserIndexActivity owner;

    public BindingFunction2Multi(UserIndexActivity userIndexActivity, int kind) {
        this.owner = userIndexActivity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                // The second argument is forwarded uncast, so onContentLoaded and
                // onRecommendLoading decide how to read it.
                return UserIndexActivity.onContentLoaded(owner, (View) first, second);

            case 1:
                return UserIndexActivity.onRecommendLoading(owner, (View) first, second);

            case 2: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                // Positions arrive boxed, and unboxing a null throws NullPointerException.
                int position = ((Integer) second).intValue();
                return UserIndexActivity.onRecommendItemClick(owner, holder, position);
            }

            case 3: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                int position = ((Integer) second).intValue();
                return UserIndexActivity.onUserSubscribeClick(owner, holder, position);
            }

            case 4: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                int position = ((Integer) second).intValue();
                return UserIndexActivity.showAllItemMenu(owner, holder, position);
            }

            case 5: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                int position = ((Integer) second).intValue();
                return UserIndexActivity.showHotItemMenu(owner, holder, position);
            }

            case 6: {
                Interval interval = (Interval) first;
                // Tick counts arrive from the Interval as boxed Long values.
                long tick = ((Long) second).longValue();
                return UserIndexActivity.onTimerTick(owner, interval, tick);
            }

            case 7: {
                Interval interval = (Interval) first;
                long tick = ((Long) second).longValue();
                return UserIndexActivity.onTimerFinish(owner, interval, tick);
            }

            case 8: {
                AndroidScope scope = (AndroidScope) first;
                Throwable throwable = (Throwable) second;
                return UserIndexActivity.onRefreshError(owner, scope, throwable);
            }

            default: {
                // Any kind outside 0 to 8, negative values included, lands here and goes to
                // showRecentItemMenu.
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                int position = ((Integer) second).intValue();
                return UserIndexActivity.showRecentItemMenu(owner, holder, position);
            }
        }
    }
}
