/*
 * Click handler for the treasure dialog. Action 0 closes it, and any other action calls the static
 * showRewardAd with this dialog.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class TreasureClickListener implements View.OnClickListener {
    public final int action;
    public final TreasureDialog dialog;

    public TreasureClickListener(TreasureDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Only dismissal happens here, and no reward path starts.
                this.dialog.dismiss();
                return;
            default:
                TreasureDialog.showRewardAd(this.dialog);
                return;
        }
    }
}
