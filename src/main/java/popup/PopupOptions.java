package popup;

import com.lxj.xpopup.interfaces.XPopupCallback;

import animation.PopupAnimStyle;
import j8.l_2;

/**
 * Popup settings under readable names, handed to a popup as its a_4 (j8.l_2). Java callers fill
 * the public fields one by one (RateExitDialogFactory, SubsRetainTask), so the fields are copied
 * onto the letter fields each time the popup reads them (beforeRead); Kotlin callers
 * (DiscoverPlayActivity) use the property names below, which are the same fields.
 */
public class PopupOptions extends l_2 {
    /** Back press dismisses the popup (a). */
    public Boolean dismissOnBack = Boolean.TRUE;
    /** A tap outside the content dismisses the popup (b). */
    public Boolean dismissOnOutside = Boolean.TRUE;
    /** The view the popup is shown by; the centred and bottom popups here do not use it. */
    public Object anchor;
    /** Dims the window around the content with shadowColor (e). */
    public Boolean shadowEnabled = Boolean.TRUE;
    public int offsetY;
    public int animationType;
    /** The popup takes the focus when shown (i). */
    public boolean autoFocus = true;
    /** Kept as given; whether a popup fills the window is up to its class. */
    public boolean fullScreen;
    /** The popup's views are dropped when it is dismissed and built anew on the next show (j). */
    public boolean destroyOnDismiss;
    public boolean viewMode;
    public int shadowColor = 0x7F000000;

    @Override
    public void beforeRead() {
        a = dismissOnBack;
        b = dismissOnOutside;
        e = shadowEnabled;
        f = offsetY;
        g = animationType;
        i = autoFocus;
        j = destroyOnDismiss;
        k = shadowColor;
    }

    public Boolean getDismissOnBackPressed() {
        return dismissOnBack;
    }

    public void setDismissOnBackPressed(Boolean value) {
        dismissOnBack = value;
    }

    public Boolean getDismissOnTouchOutside() {
        return dismissOnOutside;
    }

    public void setDismissOnTouchOutside(Boolean value) {
        dismissOnOutside = value;
    }

    public Boolean getHasShadowBg() {
        return shadowEnabled;
    }

    public void setHasShadowBg(Boolean value) {
        shadowEnabled = value;
    }

    public int getShadowBgColor() {
        return shadowColor;
    }

    public void setShadowBgColor(int value) {
        shadowColor = value;
    }

    public boolean isDestroyOnDismiss() {
        return destroyOnDismiss;
    }

    public void setDestroyOnDismiss(boolean value) {
        destroyOnDismiss = value;
    }

    public boolean isViewMode() {
        return viewMode;
    }

    public void setViewMode(boolean value) {
        viewMode = value;
    }

    /** The show animation (c). */
    public PopupAnimStyle getAnimStyle() {
        return (PopupAnimStyle) c;
    }

    public void setAnimStyle(PopupAnimStyle value) {
        c = value;
    }

    public XPopupCallback getPopupCallback() {
        return d;
    }

    public void setPopupCallback(XPopupCallback value) {
        d = value;
    }
}
