// Stand-in for the XPopup library (not served): a popup whose content hangs from the top of the window.
// q() lays the content out again (the project's ShadowPopupRunnable runs it).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
    }

    public void q() {
        if (getPopupImplView() != null) {
            getPopupImplView().requestLayout();
        }
        requestLayout();
    }
}
