/*
 * One-argument callback for UserIndexActivity whose argument type depends on kind. Kind 0 takes a
 * View for onSubscribeClick, kind 1 a List for onRecommendUsersLoaded, kind 2 a User for
 * bindRecommendUser, and any other kind a PageRefreshLayout for onRefresh.
 */
package app.fileopen;

import android.view.View;

import com.drake.brv.PageRefreshLayout;

import app.db.entity.User;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RefreshFunction implements Function1 {
    public final int kind;
    public final UserIndexActivity owner;

    public RefreshFunction(UserIndexActivity userIndexActivity, int kind) {
        this.owner = userIndexActivity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return UserIndexActivity.onSubscribeClick(this.owner, (View) value);

            case 1:
                return UserIndexActivity.onRecommendUsersLoaded(this.owner, (List) value);

            case 2:
                // Unlike the other branches, this call puts the value before the activity.
                return UserIndexActivity.bindRecommendUser((User) value, this.owner);

            default:
                return UserIndexActivity.onRefresh(this.owner, (PageRefreshLayout) value);
        }
    }
}
