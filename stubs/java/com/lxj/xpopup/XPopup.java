// Stand-in for the XPopup library (not served): XPopup.Builder carries the popup settings
// (j8.l_2) onto a popup: asCustom(popup) hands them to it, asLoading() makes a centred spinner.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

import j8.l_2;

/**
 * Builder keeps a single l_2 and asCustom hands that same object to the popup, so later builder
 * calls still change it, and two popups from one builder share it; asLoading gives a dark rounded
 * card with a spinner.
 */
public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final l_2 info = new l_2();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            info.a = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            info.b = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.j = destroy;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.d = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.a_4 = info;
            return popup;
        }

        public BasePopupView asLoading() {
            return asCustom(new LoadingPopupView(context));
        }
    }

    /** A spinner on a rounded dark card, in the middle of the window. */
    static final class LoadingPopupView extends CenterPopupView {
        LoadingPopupView(Context context) {
            super(context);
        }

        @Override
        protected View onCreateImplView() {
            float density = getResources().getDisplayMetrics().density;
            FrameLayout card = new FrameLayout(getContext());
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(12 * density);
            card.setBackground(background);
            int pad = Math.round(20 * density);
            card.setPadding(pad, pad, pad, pad);
            card.addView(new ProgressBar(getContext()));
            return card;
        }
    }
}
