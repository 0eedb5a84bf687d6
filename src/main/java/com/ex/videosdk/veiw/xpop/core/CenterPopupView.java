/*
 * Popup whose content container sits in the middle of the screen; centerPopupContainer is that
 * same container for subclasses to fill.
 */
package com.ex.videosdk.veiw.xpop.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 居中弹窗: the content in the middle of the screen.
 */
public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = popupContentContainer;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int containerWidth() {
        // The width is 80% of the screen, so 1080 px gives 864.
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
