/*
 * One untyped owner field serves two owner types. Kinds 0 and 1 treat it as a PlayHistoryActivity
 * for onItemClick and onRemoveItem. Any other kind treats it as a BindingAdapter for
 * UserIndexActivity.onTabClick.
 */
package app.fileopen;

import com.drake.brv.BindingAdapter;

import app.function.TwoArgFunction;

public final class BindingFunction2Dispatch implements TwoArgFunction {
    public final int kind;
    public final Object owner;

    /**
     * The caller must pair kind with an owner of the matching type; a mismatch shows up only at
     * invoke time, as a ClassCastException.
     */
    public BindingFunction2Dispatch(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                return PlayHistoryActivity.onItemClick((PlayHistoryActivity) owner, (BindingAdapter.BindingViewHolder) first, (Integer) second);

            case 1:
                return PlayHistoryActivity.onRemoveItem((PlayHistoryActivity) owner, (BindingAdapter.BindingViewHolder) first, (Integer) second);

            default:
                return UserIndexActivity.onTabClick((BindingAdapter) owner, (BindingAdapter.BindingViewHolder) first, (Integer) second);
        }
    }
}
