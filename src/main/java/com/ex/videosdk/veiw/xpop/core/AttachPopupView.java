package com.ex.videosdk.veiw.xpop.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 依附弹窗: the content along the top edge, under the view it belongs to.
 */
public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = popupContentContainer;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP;
    }
}
