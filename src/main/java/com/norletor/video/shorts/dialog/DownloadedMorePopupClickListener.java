/*
 * Click handler for DownloadedMorePopup. The popup creates it with action 0 for its more icon and
 * 1 for its more container.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class DownloadedMorePopupClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadedMorePopup popup;

    public DownloadedMorePopupClickListener(DownloadedMorePopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DownloadedMorePopup downloadedMorePopup = this.popup;
        // Action 0 calls b(). Any other code calls c with an i_2 built from the popup and 6.
        switch (action) {
            case 0:
                int defaultId = DownloadedMorePopup.defaultId;
                downloadedMorePopup.b();
                break;
            default:
                defaultId = DownloadedMorePopup.defaultId;
                downloadedMorePopup.c(new com.google.android.exoplayer2.analytics.i_2(downloadedMorePopup, 6));
        }
    }
}
