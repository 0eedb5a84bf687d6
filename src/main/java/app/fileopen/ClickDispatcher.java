/*
 * Click listener whose delegate is also the call target. Kind 0 casts it to HomeFragment for
 * onImportClick, and any other kind casts it to PlayerControlView for onNextClick; the clicked
 * view is passed along in both cases.
 */
package app.fileopen;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener delegate;

    public ClickDispatcher(int kind, View.OnClickListener delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeFragment.onImportClick((HomeFragment) delegate, view); return;
            default:
                PlayerControlView.onNextClick((PlayerControlView) delegate, view); return;
        }
    }
}
