/*
 * Popup lifecycle hooks. BasePopupView calls onCreated, beforeShow, onShow, beforeDismiss,
 * onDismiss and onClickOutside, but implementers must provide all nine methods.
 */
package com.ex.videosdk.veiw.xpop.interfaces;

import com.ex.videosdk.veiw.xpop.core.BasePopupView;

/**
 * 弹窗生命周期回调.
 */
public interface XPopupCallback {
    void onCreated(BasePopupView view);

    void beforeShow(BasePopupView view);

    void onShow(BasePopupView view);

    void beforeDismiss(BasePopupView view);

    void onDismiss(BasePopupView view);

    boolean onBackPressed(BasePopupView view);

    void onKeyBoardStateChanged(BasePopupView view, int height);

    void onDrag(BasePopupView view, int value, float percent, boolean upOrLeft);

    void onClickOutside(BasePopupView view);
}
