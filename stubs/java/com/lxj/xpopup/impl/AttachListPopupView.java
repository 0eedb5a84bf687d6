// Stand-in for the XPopup library (not served): a list popup shown by an anchor. The project only
// reaches it from its own list adapter/listener (app/popup/listener), which read t and call b().
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class AttachListPopupView extends BasePopupView {
    /** Read (and ignored) by AttachListSelectListener. */
    public static int t;

    public AttachListPopupView(Context context) {
        super(context);
    }
}
