/*
 * Full-screen layer added to the activity's content view, holding one clickable content container
 * placed by getPopupGravity and sized by containerWidth. show() builds the content on the first
 * call only, then adds the layer, and dismiss() removes it. created, showing and destroyed make
 * repeated or late calls no-ops. After dismiss, a destroyed popup ignores show(). Touches outside
 * the container can dismiss it.
 */
package com.ex.videosdk.veiw.xpop.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 弹窗基类: a full-screen layer over the activity's content with the popup's container placed in it
 * (gravity). show() builds the content once (addInnerContent) and adds the layer; dismiss() removes it
 * and, unless isDestroyOnDismiss is off, destroys the popup so it cannot be shown again.
 */
public abstract class BasePopupView extends FrameLayout {
    /**
     * Builder.asCustom replaces this with its own object.
     */
    public PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout popupContentContainer;
    private boolean created;
    private boolean showing;
    private boolean destroyed;

    public BasePopupView(Context context) {
        super(context);
        popupContentContainer = new FrameLayout(context);
        // Clicks inside the container are consumed here and never reach onTouchEvent, so they
        // don't count as outside taps.
        popupContentContainer.setClickable(true);
        // These hooks run from the constructor, so overrides must not rely on subclass fields.
        addView(popupContentContainer, new LayoutParams(containerWidth(), LayoutParams.WRAP_CONTENT, getPopupGravity()));
    }

    /** Where the content sits on the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected int containerWidth() {
        return LayoutParams.MATCH_PARENT;
    }

    /** The layout id of the content, 0 when the subclass adds its view itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Adds the content to the container; runs once, on the first show. */
    protected void addInnerContent() {
        int id = getImplLayoutId();
        if (id != 0) {
            android.view.LayoutInflater.from(getContext()).inflate(id, popupContentContainer, true);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void onDestroy() {
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        // Calls while showing or after destroy return without doing anything.
        if (showing || destroyed) return this;
        Activity activity = findActivity(getContext());
        // If no Activity is found in the context chain, the popup is not shown and nothing reports
        // it.
        if (activity == null) return this;
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) return this;
        // Content, onCreate and onCreated run on the first show only; later shows reuse the views.
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            if (popupInfo.callback != null) popupInfo.callback.onCreated(this);
        }
        if (popupInfo.callback != null) popupInfo.callback.beforeShow(this);
        // 0x80 is alpha 128 of 255, about half-opaque black.
        setBackgroundColor(popupInfo.hasShadowBg ? Color.argb(0x80, 0, 0, 0) : Color.TRANSPARENT);
        setClickable(true);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        onShow();
        if (popupInfo.callback != null) popupInfo.callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        if (popupInfo.callback != null) popupInfo.callback.beforeDismiss(this);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        showing = false;
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
        // destroy() here makes this the popup's last show.
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    public void destroy() {
        if (destroyed) return;
        // Destroying while showing removes the layer without the dismiss callbacks.
        if (showing) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) parent.removeView(this);
            showing = false;
        }
        destroyed = true;
        onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is judged. Its position in the layer is compared with the container's
        // bounds, and returning true keeps every touch from reaching views below.
        if (event.getAction() == MotionEvent.ACTION_UP && !isInside(popupContentContainer, event)) {
            if (popupInfo.callback != null) popupInfo.callback.onClickOutside(this);
            if (popupInfo.dismissOnTouchOutside) dismiss();
        }
        return true;
    }

    private static boolean isInside(View v, MotionEvent e) {
        return e.getX() >= v.getLeft() && e.getX() <= v.getRight() && e.getY() >= v.getTop() && e.getY() <= v.getBottom();
    }

    private static Activity findActivity(Context context) {
        // The context is unwrapped until an Activity is found or the chain ends.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
