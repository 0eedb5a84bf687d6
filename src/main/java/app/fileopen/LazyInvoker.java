/*
 * Zero-argument call whose untyped owner is cast according to kind. Kind 0 expects a
 * FileOpenActivity, 1 a PlayHistoryActivity, 2 a BookmarksActivity, 3 a MediaRepository, 4 a
 * UserRepository, and any other kind a PlayerControlView. The creator must match the owner's type
 * to kind, or invoke fails with ClassCastException.
 */
package app.fileopen;

import app.function.ZeroArgSupplier;

public final class LazyInvoker implements ZeroArgSupplier {
    public final int kind;
    public final Object owner;

    public LazyInvoker(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FileOpenActivity.createTimerTask((FileOpenActivity) owner);

            case 1:
                return PlayHistoryActivity.provideMediaDao((PlayHistoryActivity) owner);

            case 2:
                return BookmarksActivity.createMediaDao((BookmarksActivity) owner);

            case 3:
                return MediaRepository.createMediaDao((MediaRepository) owner);

            case 4:
                return UserRepository.userDaoOf((UserRepository) owner);

            default:
                return PlayerControlView.onAutoCompletionNext((PlayerControlView) owner);
        }
    }
}
