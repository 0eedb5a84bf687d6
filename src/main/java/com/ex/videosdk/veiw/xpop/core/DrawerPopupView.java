/*
 * Popup whose content container sits at the end edge and fills part of the width;
 * drawerContentContainer is that same container.
 */
package com.ex.videosdk.veiw.xpop.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 抽屉弹窗: the content as a panel on the right edge.
 */
public class DrawerPopupView extends BasePopupView {
    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        drawerContentContainer = popupContentContainer;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.END;
    }

    @Override
    protected int containerWidth() {
        // The width is 75% of the screen, so 1080 px gives 810.
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.75f);
    }
}
