/*
 * Click handler for SubsRetainDialog buttons. It hands c a SubsRetainRunnable whose action code is
 * the opposite of its own.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class SubsRetainClickListener implements View.OnClickListener {
    public final int action;
    public final SubsRetainDialog dialog;

    public SubsRetainClickListener(SubsRetainDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SubsRetainDialog subsRetainDialog = this.dialog;
        // The codes cross over. Action 0 (the OK button) passes runnable code 1, which runs
        // onOkCallback. Action 1 (cancel) passes code 0, which runs onCancelCallback.
        switch (action) {
            case 0:
                int defaultId = SubsRetainDialog.defaultId;
                subsRetainDialog.c(new SubsRetainRunnable(subsRetainDialog, 1));
                break;
            default:
                defaultId = SubsRetainDialog.defaultId;
                subsRetainDialog.c(new SubsRetainRunnable(subsRetainDialog, 0));
        }

    }
}
