/*
 * Click handler for SignGuideDialog. The dialog gives action 0 to its close icon and 1 to its
 * go-check-in button.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class SignGuideClickListener implements View.OnClickListener {
    public final int action;
    public final SignGuideDialog dialog;

    public SignGuideClickListener(SignGuideDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int dialog = this.action;
        SignGuideDialog signGuideDialog = this.dialog;
        // Action 0 calls b(). Any other code calls c with an i_2 built from the dialog and 10.
        switch (dialog) {
            case 0:
                int defaultId = SignGuideDialog.defaultId;
                signGuideDialog.b();
                break;
            default:
                defaultId = SignGuideDialog.defaultId;
                signGuideDialog.c(new com.google.android.exoplayer2.analytics.i_2(signGuideDialog, 10));
        }
    }
}
