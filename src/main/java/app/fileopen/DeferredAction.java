/*
 * Deferred call that runs one of nine handlers on PlayHistoryActivity, UserIndexActivity,
 * UserListActivity, BookmarksActivity or HomeFragment when invoked. The three-argument constructor
 * takes kind, payload and owner in that order. The two-argument constructor fixes kind 1 with a
 * PlayHistoryActivity owner and a MediaFile payload.
 */
package app.fileopen;

import android.content.Intent;

import com.drake.brv.BindingAdapter;

import app.db.entity.MediaFile;
import app.db.entity.User;

import java.util.List;

import app.function.ZeroArgSupplier;

public final class DeferredAction implements ZeroArgSupplier {
    public final int kind;
    public final Object payload;
    public final Object owner;

    public DeferredAction(int kindIn, Object payloadIn, Object ownerIn) {
        kind = kindIn;
        owner = ownerIn;
        payload = payloadIn;
    }

    public DeferredAction(PlayHistoryActivity playHistoryActivity, MediaFile mediaFile) {
        kind = 1;
        owner = playHistoryActivity;
        payload = mediaFile;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Here payload must be a List, and it is passed whole to deleteAllHistory.
                return PlayHistoryActivity.deleteAllHistory((PlayHistoryActivity) owner, (List) payload);

            case 1:
                return PlayHistoryActivity.openVideoPlayer((PlayHistoryActivity) owner, (MediaFile) payload);

            case 2:
                return UserIndexActivity.unsubscribeUser((User) payload, (UserIndexActivity) owner);

            case 3:
                return UserIndexActivity.openUserProfile((BindingAdapter.BindingViewHolder) payload, (UserIndexActivity) owner);

            case 4:
                return UserListActivity.onUnfollowConfirmed((User) payload, (UserListActivity) owner);

            case 5:
                // For kind 5, kind 7 and the default, payload holds the screen and owner holds the
                // data, the reverse of kinds 0 to 4. Callers must pass them in that order.
                return BookmarksActivity.openVideoPlayer((BookmarksActivity) payload, (MediaFile) owner);

            case 6:
                return HomeFragment.onUserEntityClicked((BindingAdapter.BindingViewHolder) payload, (HomeFragment) owner);

            case 7:
                return HomeFragment.onImportIntentReceived((HomeFragment) payload, (Intent) owner);

            default:
                return HomeFragment.openHistoryVideo((HomeFragment) payload, (MediaFile) owner);
        }
    }
}
