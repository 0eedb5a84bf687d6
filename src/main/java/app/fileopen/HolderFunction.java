/*
 * Item callback for BookmarksActivity. It casts the pair to a holder and an unboxed position
 * before branching, then sends kind 0 to onItemClick and any other kind to onRemoveClick.
 */
package app.fileopen;

import com.drake.brv.BindingAdapter;

import app.function.TwoArgFunction;

public final class HolderFunction implements TwoArgFunction {
    public final int kind;
    public final BookmarksActivity owner;

    public HolderFunction(BookmarksActivity bookmarksActivity, int kind) {
        this.kind = kind;
        this.owner = bookmarksActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int currentKind = this.kind;
        BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
        // A null position throws NullPointerException here, before either handler runs.
        int position = ((Integer) second).intValue();
        switch (currentKind) {
            case 0:
                return BookmarksActivity.onItemClick(this.owner, holder, position);

            default:
                return BookmarksActivity.onRemoveClick(this.owner, holder, position);
        }
    }
}
