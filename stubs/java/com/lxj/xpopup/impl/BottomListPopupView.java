// Stand-in for the XPopup library (not served): a list popup at the bottom of the window. The
// project's list adapter/listener (app/popup/listener) read and write w, the checked position
// (-1: no checked row), and read the static x.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    public static int x;
    public int w = -1;

    public BottomListPopupView(Context context) {
        super(context);
    }
}
