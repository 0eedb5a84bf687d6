/*
 * Runnable that invokes one of the popup's two optional callbacks, fetched when it runs rather
 * than when it is built.
 */
package com.norletor.video.shorts.dialog;

import kotlin.jvm.functions.Function0;

public final class TipsConfirmRunnable implements Runnable {
    public final int action;
    public final TipsConfirmPopup popup;

    public TipsConfirmRunnable(TipsConfirmPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void run() {
        // Code 0 calls onCancel and any other code calls onConfirm. A null callback is skipped, so
        // running with nothing set does nothing and throws nothing.
        switch (action) {
            case 0: {
                Function0 onCancel = this.popup.getOnCancel();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                return;
            }
            default: {
                Function0 onConfirm = this.popup.getOnConfirm();
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                return;
            }
        }
    }
}
