/*
 * Click handler for SignSuccessDialog that branches on the action code fixed at construction.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class SignSuccessClickListener implements View.OnClickListener {
    public final int action;
    public final SignSuccessDialog dialog;

    public SignSuccessClickListener(SignSuccessDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SignSuccessDialog signSuccessDialog = this.dialog;
        // Action 0 calls b(). Any other code passes the dialog to the static showRewardAd instead
        // of calling a method on it.
        switch (action) {
            case 0:
                int defaultValue = SignSuccessDialog.DEFAULT_VALUE;
                signSuccessDialog.b();
                break;
            default:
                SignSuccessDialog.showRewardAd(signSuccessDialog);
        }
    }
}
