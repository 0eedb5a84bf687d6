/*
 * Click handler for the video "more" popup that either dismisses it or hands the popup's c method
 * a VideoMoreMenuAction.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class VideoMoreClickListener implements View.OnClickListener {
    public final int action;
    public final VideoMorePopup popup;

    public VideoMoreClickListener(VideoMorePopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // Listener actions map to menu codes out of order: 1→1, 2→3, 3→0, and anything else
        // (including negatives) →2. Keep this table in step with VideoMoreMenuAction when adding
        // buttons.
        switch (action) {
            case 0:
                this.popup.dismiss();
                return;
            case 1:
                this.popup.c(new VideoMoreMenuAction(this.popup, 1));
                return;
            case 2:
                this.popup.c(new VideoMoreMenuAction(this.popup, 3));
                return;
            case 3:
                this.popup.c(new VideoMoreMenuAction(this.popup, 0));
                return;
            default:
                this.popup.c(new VideoMoreMenuAction(this.popup, 2));
                return;
        }
    }
}
