/*
 * Deferred call that captures a UserListActivity and one BindingViewHolder when it is created. On
 * invoke it passes the holder first and the activity second, to onRecommendItemOpen for kind 0 or
 * to onUserItemOpen otherwise.
 */
package app.fileopen;

import com.drake.brv.BindingAdapter;

import app.function.ZeroArgSupplier;

public final class HolderSupplier implements ZeroArgSupplier {
    public final int kind;
    public final UserListActivity owner;
    public final BindingAdapter.BindingViewHolder holder;

    public HolderSupplier(UserListActivity userListActivity, BindingAdapter.BindingViewHolder bindingViewHolder, int kind) {
        this.kind = kind;
        this.holder = bindingViewHolder;
        this.owner = userListActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserListActivity.onRecommendItemOpen(this.holder, this.owner);

            default:
                return UserListActivity.onUserItemOpen(this.holder, this.owner);
        }
    }
}
