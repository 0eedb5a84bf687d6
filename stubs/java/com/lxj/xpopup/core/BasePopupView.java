// Stand-in for the XPopup library (not served): BasePopupView is a full-window layer shown in its
// own Dialog (field j) over the activity. Obfuscated members as the project uses them:
//   l() onCreate (after the content is inflated), n() onShow, m() onDismiss, onDestroy(),
//   p() = show(), b() = dismiss(), c(Runnable) = dismissWith(Runnable), a_4 / popupInfo = the
//   settings (j8.l_2), j = the Dialog hosting the popup (set before l() runs).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.lxj.xpopup.interfaces.XPopupCallback;

import j8.l_2;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** The popup settings; null means the defaults of a new j8.l_2. */
    public l_2 a_4;
    /** The Dialog the popup is shown in; null while not shown. */
    public Dialog j;

    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private View popupImplView;
    private boolean created;
    private boolean showing;
    private boolean downOutside;
    private Lifecycle hostLifecycle;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismissWith(null);
            destroy();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        ViewTreeLifecycleOwner.set(this, this);
    }

    public l_2 getPopupInfo() {
        return a_4;
    }

    public void setPopupInfo(l_2 info) {
        a_4 = info;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The layout inflated as the popup's content; 0 when the content is built in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Content built in code, for popups whose getImplLayoutId() is 0. */
    protected View onCreateImplView() {
        return null;
    }

    /** Places the content inside the full-window layer; centred by default. */
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    /** Whether the area around the content is dimmed with the shadow colour (settings e / k). */
    protected boolean drawsShadow() {
        return true;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    /** onCreate: the content is inflated (getPopupImplView()) and j is set. */
    protected void l() {
    }

    /** onShow: the popup is on screen. */
    protected void n() {
    }

    /** onDismiss: the popup has left the screen. */
    protected void m() {
    }

    /** The popup is destroyed (dismissed with destroy-on-dismiss set, or its activity ended). */
    protected void onDestroy() {
    }

    public BasePopupView p() {
        return show();
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        l_2 info = info();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                onBack();
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        j = dialog;
        if (!created) {
            create(info);
        }
        if (info.d != null) {
            info.d.beforeShow(this);
        }
        setBackgroundColor(drawsShadow() && !Boolean.FALSE.equals(info.e) ? info.k : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        showing = true;
        if (activity instanceof LifecycleOwner) {
            hostLifecycle = ((LifecycleOwner) activity).getLifecycle();
            hostLifecycle.addObserver(hostObserver);
        }
        dialog.show();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (info.i) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        post(() -> {
            if (showing && j == dialog) {
                n();
                if (info().d != null) {
                    info().d.onShow(this);
                }
            }
        });
        return this;
    }

    public void b() {
        dismiss();
    }

    public void dismiss() {
        dismissWith(null);
    }

    public void c(Runnable afterDismiss) {
        dismissWith(afterDismiss);
    }

    /** Dismisses the popup, then runs afterDismiss (at once when the popup is not shown). */
    public void dismissWith(Runnable afterDismiss) {
        if (!showing) {
            if (afterDismiss != null) {
                afterDismiss.run();
            }
            return;
        }
        showing = false;
        l_2 info = info();
        if (info.d != null) {
            info.d.beforeDismiss(this);
        }
        Dialog dialog = j;
        j = null;
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(hostObserver);
            hostLifecycle = null;
        }
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window is already gone with its activity
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        m();
        if (info.d != null) {
            info.d.onDismiss(this);
        }
        if (afterDismiss != null) {
            afterDismiss.run();
        }
        if (info.j) {
            destroy();
        }
    }

    private void create(l_2 info) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
        }
        removeAllViews();
        int layoutId = getImplLayoutId();
        View impl = layoutId != 0
                ? LayoutInflater.from(getContext()).inflate(layoutId, this, false)
                : onCreateImplView();
        popupImplView = impl;
        if (impl != null) {
            FrameLayout.LayoutParams params = impl.getLayoutParams() instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) impl.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            placeContent(params);
            addView(impl, params);
        }
        created = true;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        l();
        if (info.d != null) {
            info.d.onCreated(this);
        }
    }

    private void destroy() {
        if (!created) {
            return;
        }
        created = false;
        onDestroy();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        removeAllViews();
        popupImplView = null;
    }

    private void onBack() {
        l_2 info = info();
        XPopupCallback callback = info.d;
        if (callback != null && callback.onBackPressed(this)) {
            return;
        }
        if (!Boolean.FALSE.equals(info.a)) {
            dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the content did not take arrive here; a tap that starts and ends outside the
        // content dismisses the popup when the settings allow it (b).
        View content = popupImplView;
        boolean outside = content == null
                || event.getX() < content.getLeft() || event.getX() >= content.getRight()
                || event.getY() < content.getTop() || event.getY() >= content.getBottom();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downOutside = outside;
        } else if (action == MotionEvent.ACTION_UP) {
            if (downOutside && outside && !Boolean.FALSE.equals(info().b)) {
                dismiss();
            }
            downOutside = false;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            downOutside = false;
        }
        return true;
    }

    private l_2 info() {
        if (a_4 == null) {
            a_4 = new l_2();
        }
        a_4.beforeRead();
        return a_4;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
