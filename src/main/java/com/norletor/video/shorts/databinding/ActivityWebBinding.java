/*
 * Declares the web screen's back image, state layout, title, toolbar and web view, with a click
 * listener as its one bindable variable. inflate creates the binding from R.layout.activity_web
 * with no parent and the default component. The concrete subclass decides how the listener reaches
 * the views.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.peakmain.webview.view.PkWebView;
import com.norletor.video.shorts.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final PkWebView webView;

    public View.OnClickListener mOnclickListener;

    public ActivityWebBinding(DataBindingComponent component, View view,
            ImageView backImage, StateLayout stateLayout, TextView titleText,
            LinearLayout toolbarLayout, PkWebView webView) {
        // No observed fields, so setOnclickListener is the only way a rebind is requested.
        super((Object) component, view, 0);
        this.backImage = backImage;
        this.stateLayout = stateLayout;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    public abstract void setOnclickListener(@Nullable View.OnClickListener onclickListener);

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, defaultComponent);
    }
}
