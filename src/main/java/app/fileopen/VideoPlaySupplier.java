/*
 * Zero-argument call bound to one VideoPlayActivity. Kind 0 calls createPlayDurationDao, 1
 * onBackEventDefault, 2 buildSubsDialog and 3 buildSubsSuccessDialog; any other kind, negative
 * ones included, calls buildSubsFailedDialog. The chosen call's return value is passed back as is.
 */
package app.fileopen;

import app.function.ZeroArgSupplier;

public final class VideoPlaySupplier implements ZeroArgSupplier {
    public final int kind;
    public final VideoPlayActivity owner;

    public VideoPlaySupplier(VideoPlayActivity videoPlayActivity, int kind) {
        this.kind = kind;
        this.owner = videoPlayActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VideoPlayActivity.createPlayDurationDao(this.owner);

            case 1:
                return VideoPlayActivity.onBackEventDefault(this.owner);

            case 2:
                return VideoPlayActivity.buildSubsDialog(this.owner);

            case 3:
                return VideoPlayActivity.buildSubsSuccessDialog(this.owner);

            default:
                return VideoPlayActivity.buildSubsFailedDialog(this.owner);
        }
    }
}
