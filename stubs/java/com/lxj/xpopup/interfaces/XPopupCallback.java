// Stand-in for the XPopup library (not served): the listener a popup reports its lifecycle to
// (held in the popup settings, j8.l_2.d, or set through XPopup.Builder.setPopupCallback).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** After the content is inflated and the popup's own onCreate (l()) ran; once per creation. */
    default void onCreated(BasePopupView popupView) {}

    /** Each time, just before the popup is put on screen. */
    default void beforeShow(BasePopupView popupView) {}

    /** After the popup is on screen and its own onShow (n()) ran. */
    default void onShow(BasePopupView popupView) {}

    /** Just before the popup leaves the screen. */
    default void beforeDismiss(BasePopupView popupView) {}

    /** After the popup left the screen and its own onDismiss (m()) ran. */
    default void onDismiss(BasePopupView popupView) {}

    /** Back pressed while shown; return true to consume it (the popup then stays). */
    default boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
