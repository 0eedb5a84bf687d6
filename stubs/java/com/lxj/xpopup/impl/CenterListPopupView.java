// Stand-in for the XPopup library (not served): a list popup in the middle of the window. The
// project's list adapter/listener (app/popup/listener) read and write v, the checked position
// (-1: no checked row), and read the static w.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class CenterListPopupView extends CenterPopupView {
    public static int w;
    public int v = -1;

    public CenterListPopupView(Context context) {
        super(context);
    }
}
