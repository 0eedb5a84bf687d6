/*
 * Zero-argument factory that passes its Context to a PlayerControlView builder and returns the
 * result. Kind 0 calls createVideoDao, 1 calls createDownloadRepo, 2 calls createPlayDurationDao,
 * and any other kind calls createUnlimitedDownTipsDialog.
 */
package app.fileopen;

import android.content.Context;

import app.function.ZeroArgSupplier;

public final class ContextSupplier implements ZeroArgSupplier {
    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PlayerControlView.createVideoDao(context);

            case 1:
                return PlayerControlView.createDownloadRepo(context);

            case 2:
                return PlayerControlView.createPlayDurationDao(context);

            default:
                return PlayerControlView.createUnlimitedDownTipsDialog(context);
        }
    }
}
