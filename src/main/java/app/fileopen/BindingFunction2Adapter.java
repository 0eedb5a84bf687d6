/*
 * Item-click callback for UserIndexActivity that passes its held BindingAdapter along with each
 * click. Kind 0 goes to onHotItemClick, kind 1 to onAllItemClick, and anything else to
 * onRecentItemClick.
 */
package app.fileopen;

import com.drake.brv.BindingAdapter;

import app.function.TwoArgFunction;

public final class BindingFunction2Adapter implements TwoArgFunction {
    public final int kind;
    public final UserIndexActivity owner;
    public final BindingAdapter adapter;

    public BindingFunction2Adapter(UserIndexActivity userIndexActivity, BindingAdapter bindingAdapter, int kind) {
        this.kind = kind;
        this.owner = userIndexActivity;
        this.adapter = bindingAdapter;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int currentKind = this.kind;
        // The casts run before the switch, so a wrong argument type fails with ClassCastException
        // whatever the kind.
        BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
        int position = ((Integer) second).intValue();
        switch (currentKind) {
            case 0: {
                return UserIndexActivity.onHotItemClick(this.owner, this.adapter, holder, position);
            }
            case 1: {
                return UserIndexActivity.onAllItemClick(this.owner, this.adapter, holder, position);
            }
            default: {
                return UserIndexActivity.onRecentItemClick(this.owner, this.adapter, holder, position);
            }
        }
    }
}
