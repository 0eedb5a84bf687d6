/*
 * Declares typed handles for the file-open layout, covering a list with pull-refresh, a progress
 * bar, a title, a native ad view and one image, plus a click-listener variable, and inflates the
 * layout through data binding. The concrete subclass wires the listener to the image only.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdView2;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;

public abstract class ActivityFileOpenBinding extends ViewDataBinding {
    /**
     * Holds the view with id rootLayout per the subclass's slot table, not the top-level view.
     */
    public final LinearLayout container;
    public final ImageView imageView;
    public final NativeAdView2 nativeView;
    public final PageRefreshLayout refreshLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * The view with id tvTitle; nothing in this binding sets its text.
     */
    public final TextView titleView;

    public View.OnClickListener clickListener;

    /**
     * The subclass passes views in exactly this order by casting slots, so a change to this
     * parameter list needs the matching cast list there.
     */
    public ActivityFileOpenBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, NativeAdView2 nativeAdView2, PageRefreshLayout pageRefreshLayout, ProgressBar progressBar, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        super((Object) dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.nativeView = nativeAdView2;
        this.refreshLayout = pageRefreshLayout;
        this.progressBar = progressBar;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }

    @NonNull
    public static ActivityFileOpenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return (ActivityFileOpenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_file_open, null, false, dataBindingComponent);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
