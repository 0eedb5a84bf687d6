/*
 * Click handler for ConfirmPopup views, whose behaviour is fixed by the action code passed at
 * construction.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class ConfirmPopupClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmPopup popup;

    public ConfirmPopupClickListener(ConfirmPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ConfirmPopup popup = this.popup;
        // Action 0 calls the popup's b(). Every other code, negatives included, calls c with an
        // i_2 built from the popup and 5.
        switch (action) {
            case 0:
                int defaultValue = ConfirmPopup.DEFAULT_VALUE;
                popup.b();
                break;
            default:
                defaultValue = ConfirmPopup.DEFAULT_VALUE;
                popup.c(new com.google.android.exoplayer2.analytics.i_2(popup, 5));
        }
    }
}
