// Stand-in for the XPopup library (not served): j8.l_2 is the popup settings object (obfuscated
// name) that callers fill field by field and hand to BasePopupView.popupInfo / a_4.
// Field meanings, as the callers use them:
//   a dismiss on back press, b dismiss on touch outside, c show animation (kept, not animated here),
//   d popup callback, e draw the shadow background, f / g kept as given (0, 1 or -1 at the callers),
//   i request focus when shown, j destroy on dismiss (onDestroy runs; a later show creates it anew),
//   k shadow background colour.
// The image viewer's builder (app.core.DispatchHolder kind 17) also sets attachedView, autoDismiss,
// maxWidth, maxHeight, blurBackground and offsetX; they are kept as given.
package j8;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class l_2 {
    public Boolean a = Boolean.TRUE;
    public Boolean b = Boolean.TRUE;
    public Object c;
    public XPopupCallback d;
    public Boolean e = Boolean.TRUE;
    public int f;
    public int g;
    public boolean i = true;
    public boolean j;
    public int k = 0x7F000000;
    public View attachedView;
    public Boolean autoDismiss = Boolean.TRUE;
    public int maxWidth;
    public int maxHeight;
    public boolean blurBackground;
    public int offsetX;

    /**
     * Runs each time before the popup reads the fields above; a subclass that keeps some settings
     * under its own names (the app's popup.PopupOptions, filled field by field from Java) copies
     * them onto the fields here.
     */
    public void beforeRead() {
    }

    /** Destroy on dismiss (j) under its name. */
    public boolean getDestroyOnDismiss() {
        return j;
    }

    public void setDestroyOnDismiss(boolean value) {
        j = value;
    }
}
