/*
 * Runnable that invokes one of a SubsRetainDialog's two callbacks, chosen by the action code set
 * at construction.
 */
package com.norletor.video.shorts.dialog;

import app.core.SubsRetainTask;

public final class SubsRetainRunnable implements Runnable {
    public final int action;
    public final SubsRetainDialog dialog;

    public SubsRetainRunnable(SubsRetainDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int action = this.action;
        SubsRetainDialog subsRetainDialog = this.dialog;
        // Code 0 runs onCancelCallback; any other code runs onOkCallback. A null callback is
        // skipped, so the run does nothing rather than throwing.
        switch (action) {
            case 0:
                final SubsRetainTask onCancelCallback = subsRetainDialog.onCancelCallback;
                if (onCancelCallback != null) {
                    onCancelCallback.invoke();
                }
                break;
            default:
                final SubsRetainTask onOkCallback = subsRetainDialog.onOkCallback;
                if (onOkCallback != null) {
                    onOkCallback.invoke();
                }

        }

    }
}
