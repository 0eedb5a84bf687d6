/*
 * Two-argument callback for UserListActivity. Kinds 0 and 2 and the default each read a
 * BindingViewHolder and a boxed Integer position, for onUserItemClick, onRecommendItemClick and
 * onSubscribeClick. Kind 1 reads a View and forwards the second value uncast to
 * onSetEventsLoading.
 */
package app.fileopen;

import android.view.View;

import com.drake.brv.BindingAdapter;

import app.function.TwoArgFunction;

public final class UserListBindingFunction implements TwoArgFunction {
    public final int kind;
    public final UserListActivity owner;

    public UserListBindingFunction(UserListActivity userListActivity, int kind) {
        this.owner = userListActivity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Each case uses its own local names because case labels without braces share one
                // scope across the whole switch block.
                BindingAdapter.BindingViewHolder userHolder = (BindingAdapter.BindingViewHolder) first;
                int userPosition = ((Integer) second).intValue();
                return UserListActivity.onUserItemClick(this.owner, userHolder, userPosition);

            case 1:
                return UserListActivity.onSetEventsLoading(this.owner, (View) first, second);

            case 2:
                BindingAdapter.BindingViewHolder recommendHolder = (BindingAdapter.BindingViewHolder) first;
                int recommendPosition = ((Integer) second).intValue();
                return UserListActivity.onRecommendItemClick(this.owner, recommendHolder, recommendPosition);

            default:
                BindingAdapter.BindingViewHolder subscribeHolder = (BindingAdapter.BindingViewHolder) first;
                int subscribePosition = ((Integer) second).intValue();
                return UserListActivity.onSubscribeClick(this.owner, subscribeHolder, subscribePosition);
        }
    }
}
