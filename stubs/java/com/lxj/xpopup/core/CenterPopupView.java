// Stand-in for the XPopup library (not served): a popup whose content sits in the middle of the
// window over the shadow background (see BasePopupView for the lifecycle members).
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
