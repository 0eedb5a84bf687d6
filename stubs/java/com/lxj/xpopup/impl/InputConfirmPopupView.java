// Stand-in for the XPopup library (not served): a centred popup holding one text field, D, whose
// background the project sets itself (line drawables from util.b_2).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A white box 80% of the screen wide, holding the single-line D made once in the constructor,
 * which is taken from any earlier parent whenever the content is built.
 */
public class InputConfirmPopupView extends CenterPopupView {
    public final EditText D;

    public InputConfirmPopupView(Context context) {
        super(context);
        D = new EditText(context);
        D.setSingleLine(true);
    }

    @Override
    protected View onCreateImplView() {
        FrameLayout box = new FrameLayout(getContext());
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xFFFFFFFF);
        if (D.getParent() instanceof ViewGroup) {
            ((ViewGroup) D.getParent()).removeView(D);
        }
        box.addView(D, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        box.setLayoutParams(new FrameLayout.LayoutParams(
                Math.round(getResources().getDisplayMetrics().widthPixels * 0.8f),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return box;
    }
}
