/*
 * Click listener for VideoPlayActivity that forwards the clicked view to onBackClick for kind 0
 * and to onFullscreenClick for any other kind; nothing is returned.
 */
package app.fileopen;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayActivity owner;

    public OwnerClickListener(VideoPlayActivity videoPlayActivity, int kind) {
        this.kind = kind;
        this.owner = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoPlayActivity.onBackClick(this.owner, view);
                return;

            default:
                VideoPlayActivity.onFullscreenClick(this.owner, view);
                return;
        }
    }
}
