/*
 * Abstract binding for a drawer list row, holding final references to six views from the
 * p2_item_drawer layout: an icon, a title, a content layout, an arrow and two scrolling text
 * views. It has no bound variables. inflate creates a fresh detached row, and bind wraps a view
 * that was already inflated from the same layout.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.engine.widget.MarqueeTextView;
import com.norletor.video.shorts.R$layout;

public abstract class P2ItemDrawerBinding extends ViewDataBinding {
    public final ImageView arrowView;
    public final LinearLayout contentLayout;
    public final ImageView p2Icon;
    public final MarqueeTextView contentTitle;
    public final MarqueeTextView subTitleView;
    public final TextView titleView;
    public P2ItemDrawerBinding(DataBindingComponent _bindingComponent, View _root, ImageView p2Icon, TextView titleView, LinearLayout contentLayout, ImageView arrowView, MarqueeTextView subTitleView, MarqueeTextView contentTitle) {
        super(_bindingComponent, _root, 0);
        this.p2Icon = p2Icon;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.arrowView = arrowView;
        this.subTitleView = subTitleView;
        this.contentTitle = contentTitle;
    }
    @NonNull()
    public static P2ItemDrawerBinding inflate(@NonNull() LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (P2ItemDrawerBinding) ViewDataBinding.inflateInternal(inflater, R$layout.p2_item_drawer, null, false, defaultComponent);
    }
    /**
     * Looks up the binding for an existing view using the default component and the p2_item_drawer
     * layout id; the cast assumes the view came from that layout.
     */
    public static P2ItemDrawerBinding bind(View view) {
        return (P2ItemDrawerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R$layout.p2_item_drawer);
    }
}
