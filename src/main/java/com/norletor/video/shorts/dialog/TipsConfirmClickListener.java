/*
 * Click handler that passes the popup's c method a TipsConfirmRunnable. Action 0 yields the
 * runnable that fires onConfirm.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class TipsConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final TipsConfirmPopup popup;

    public TipsConfirmClickListener(TipsConfirmPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // The codes are flipped because TipsConfirmRunnable treats 0 as cancel and everything else
        // as confirm, so any nonzero action here ends in cancel.
        switch (action) {
            case 0:
                popup.c(new TipsConfirmRunnable(popup, 1));
                return;
            default:
                popup.c(new TipsConfirmRunnable(popup, 0));
                return;
        }
    }
}
