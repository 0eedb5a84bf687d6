/*
 * Declares typed view references and two bindable variables for the user index layout, and leaves
 * the binding logic to a concrete subclass. The constructor only stores the views it is given.
 * inflate builds an instance from R.layout.activity_user_index, using the library's default
 * component and no parent. The two abstract setters are how callers supply the User model and the
 * click listener.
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

import app.db.entity.User;

public abstract class ActivityUserIndexBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NativeAdView2 adView;

    @NonNull
    public final PageRefreshLayout refreshLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerFirst;

    @NonNull
    public final RecyclerView recyclerSecond;

    @NonNull
    public final RecyclerView recyclerThird;

    @NonNull
    public final RecyclerView recyclerFourth;

    @NonNull
    public final RecyclerView recyclerFifth;

    /**
     * Holds the bound User model; callers supply it through the abstract setViewModel below.
     */
    public User mViewModel;

    public View.OnClickListener mOnClickListener;

    public ActivityUserIndexBinding(DataBindingComponent component, View view,
            ImageView backImage, TextView titleText, NativeAdView2 adView,
            PageRefreshLayout refreshLayout, ProgressBar progressBar, LinearLayout contentLayout,
            RecyclerView recyclerFirst, RecyclerView recyclerSecond, RecyclerView recyclerThird,
            RecyclerView recyclerFourth, RecyclerView recyclerFifth) {
        // The trailing 0 tells the base class that this layout observes no fields, so no change
        // listeners are registered for it.
        super((Object) component, view, 0);
        this.backImage = backImage;
        this.titleText = titleText;
        this.adView = adView;
        this.refreshLayout = refreshLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.recyclerFourth = recyclerFourth;
        this.recyclerFifth = recyclerFifth;
    }

    public abstract void setViewModel(User viewModel);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static ActivityUserIndexBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes a null parent with attachToParent false, so the returned root gets no layout
        // params from a container until the caller adds it to one.
        return ViewDataBinding.<ActivityUserIndexBinding>inflateInternal(inflater, R.layout.activity_user_index, null, false, defaultComponent);
    }
}
