/*
 * Abstract data-binding holder for the web item layout, exposing its root layout and the bound web
 * item. inflate builds the view tree with the library's default component.
 */
package com.norletor.video.shorts.databinding;

import web.WebItem;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;

public abstract class P2ItemWebBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public WebItem webItem;

    public P2ItemWebBinding(
            DataBindingComponent component,
            View root,
            LinearLayout rootLayout
    ) {
        // The 0 says this layout observes no fields for change callbacks.
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static P2ItemWebBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflated without a parent and not attached, so the caller places the root view.
        return (P2ItemWebBinding) ViewDataBinding.inflateInternal(
                inflater,
                R$layout.p2_item_web,
                null,
                false,
                component
        );
    }
}
