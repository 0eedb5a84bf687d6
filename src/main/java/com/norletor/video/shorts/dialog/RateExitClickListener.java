/*
 * Click handler for the rate/exit dialog that passes the dialog's c method a RateExitRunnable
 * whose code is the reverse of this listener's action.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class RateExitClickListener implements View.OnClickListener {
    public final int action;
    public final RateExitDialog dialog;

    public RateExitClickListener(RateExitDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 becomes runnable code 1. Every other action, not only 1, becomes code 0.
        switch (action) {
            case 0:
                this.dialog.c(new RateExitRunnable(this.dialog, 1));
                return;
            default:
                this.dialog.c(new RateExitRunnable(this.dialog, 0));
                return;
        }
    }
}
