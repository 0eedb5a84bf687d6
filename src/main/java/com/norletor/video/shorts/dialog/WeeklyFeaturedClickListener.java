/*
 * Click handler for WeeklyFeaturedDialog with three branches, chosen by the action code fixed at
 * construction.
 */
package com.norletor.video.shorts.dialog;

import android.view.View;

public final class WeeklyFeaturedClickListener implements View.OnClickListener {
    public final int action;
    public final WeeklyFeaturedDialog dialog;

    public WeeklyFeaturedClickListener(WeeklyFeaturedDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int dialog = this.action;
        WeeklyFeaturedDialog specialClickListener = this.dialog;
        // Action 0 calls b(), and action 1 passes the dialog to the static showInsertAd. Any other
        // code calls c with an i_2 built from the dialog and 13.
        switch (dialog) {
            case 0:
                int defaultCode = WeeklyFeaturedDialog.defaultCode;
                specialClickListener.b();
                break;
            case 1:
                WeeklyFeaturedDialog.showInsertAd(specialClickListener);
                break;
            default:
                defaultCode = WeeklyFeaturedDialog.defaultCode;
                specialClickListener.c(new com.google.android.exoplayer2.analytics.i_2(specialClickListener, 13));
        }
    }
}
