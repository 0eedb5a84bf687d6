/*
 * Click handler for SubsDialog, whose behaviour is chosen by the action code given to the
 * constructor.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class SubsDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SubsDialog dialog;

    public SubsDialogClickListener(SubsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SubsDialog subsDialog = this.dialog;
        // Action 0 calls b(). All other codes call c with an i_2 built from the dialog and 12.
        switch (action) {
            case 0:
                int defaultValue = SubsDialog.DEFAULT_VALUE;
                subsDialog.b();
                break;
            default:
                defaultValue = SubsDialog.DEFAULT_VALUE;
                subsDialog.c(new com.google.android.exoplayer2.analytics.i_2(subsDialog, 12));
        }
    }
}
