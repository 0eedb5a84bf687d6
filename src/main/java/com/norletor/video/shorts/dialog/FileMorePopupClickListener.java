/*
 * Click handler for FileMorePopup, whose branch is fixed by the action code passed at
 * construction.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class FileMorePopupClickListener implements View.OnClickListener {
    public final int action;
    public final FileMorePopup popup;

    public FileMorePopupClickListener(FileMorePopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FileMorePopup fileMorePopup = this.popup;
        // Only action 0 calls b(). Every other value, negative or above 1, calls c with an i_2
        // built from the popup and 7.
        switch (action) {
            case 0:
                int defaultValue = FileMorePopup.DEFAULT_VALUE;
                fileMorePopup.b();
                break;
            default:
                defaultValue = FileMorePopup.DEFAULT_VALUE;
                fileMorePopup.c(new com.google.android.exoplayer2.analytics.i_2(fileMorePopup, 7));
        }
    }
}
