/*
 * Two-argument callback for HomeFragment. Kinds 0 and 1 read the pair as a BindingViewHolder and
 * an Integer position, and forward them to onUserItemClick or onHistoryItemClick. Any other kind
 * reads the first argument as a View and passes the second uncast to onEmptyViewBound.
 */
package app.fileopen;

import android.view.View;

import com.drake.brv.BindingAdapter;

import app.function.TwoArgFunction;

public final class OwnerBindingFunction implements TwoArgFunction {
    public final int kind;
    public final HomeFragment owner;

    public OwnerBindingFunction(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                // Unboxing throws NullPointerException if the position is null.
                int position = ((Integer) second).intValue();
                return HomeFragment.onUserItemClick(this.owner, holder, position);
            }

            case 1: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                int position = ((Integer) second).intValue();
                return HomeFragment.onHistoryItemClick(this.owner, holder, position);
            }

            default:
                return HomeFragment.onEmptyViewBound(this.owner, (View) first, second);
        }
    }
}
