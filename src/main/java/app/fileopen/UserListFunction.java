/*
 * One-argument callback bound to a UserListActivity. It casts the value to a List and passes it to
 * onOpenedUsersChanged for kind 0 or to onRecommendUsersChanged for any other kind.
 */
package app.fileopen;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserListFunction implements Function1 {
    public final int kind;
    public final UserListActivity owner;

    public UserListFunction(UserListActivity userListActivity, int kind) {
        this.owner = userListActivity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return UserListActivity.onOpenedUsersChanged(this.owner, (List) value);

            default:
                return UserListActivity.onRecommendUsersChanged(this.owner, (List) value);
        }
    }
}
