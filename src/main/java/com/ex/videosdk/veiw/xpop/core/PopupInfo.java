/*
 * Settings for each popup. By default it is destroyed on dismiss, closed by an outside tap and
 * shown with a dimmed background, and it has no callback.
 */
package com.ex.videosdk.veiw.xpop.core;

import com.ex.videosdk.veiw.xpop.interfaces.XPopupCallback;

/**
 * 弹窗配置, set through XPopup.Builder.
 */
public class PopupInfo {
    public boolean isDestroyOnDismiss = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public XPopupCallback callback;
}
