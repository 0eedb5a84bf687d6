/*
 * One-argument callback for VideoPlayActivity. Kind 0 casts the value to a String for
 * onProductSelected, and any other kind casts it to a DownloadTask for onDownloadStateChanged.
 */
package app.fileopen;

import app.db.entity.DownloadTask;

import kotlin.jvm.functions.Function1;

public final class StringOrTokenFunction implements Function1 {
    public final int kind;
    public final VideoPlayActivity owner;

    public StringOrTokenFunction(VideoPlayActivity videoPlayActivity, int kind) {
        this.kind = kind;
        this.owner = videoPlayActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return VideoPlayActivity.onProductSelected(this.owner, (String) value);

            default:
                return VideoPlayActivity.onDownloadStateChanged(this.owner, (DownloadTask) value);
        }
    }
}
