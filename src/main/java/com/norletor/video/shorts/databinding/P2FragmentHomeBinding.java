/*
 * Abstract binding for the home fragment layout, exposing thirteen views, among them three
 * RecyclerViews, a PageRefreshLayout, two FrameLayout hosts and the root ConstraintLayout. Callers
 * inflate it detached and supply one View.OnClickListener through setOnClickListener, which is
 * kept in mclickListener for a subclass to bind.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;

public abstract class P2FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final ConstraintLayout rootConstraint;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final RecyclerView topList;
    @NonNull
    public final RecyclerView videoList;

    /**
     * The shared click listener supplied through setOnClickListener; it may be null.
     */
    @Nullable
    public View.OnClickListener mclickListener;

    /**
     * The parameters arrive in a different order from the field declarations: the layouts first,
     * then the images, a frame, the refresh layout, the lists, the second frame, the root and the
     * search bar. Each one is assigned to its same-named field, so callers must follow this order.
     */
    public P2FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout bottomBar, LinearLayout emptyLayout, LinearLayout headerLayout, ImageView avatarImage, ImageView menuImage, FrameLayout fragmentContainer, PageRefreshLayout refreshLayout, RecyclerView tagList, RecyclerView topList, RecyclerView videoList, FrameLayout overlayContainer, ConstraintLayout rootConstraint, LinearLayout searchLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.bottomBar = bottomBar;
        this.avatarImage = avatarImage;
        this.emptyLayout = emptyLayout;
        this.fragmentContainer = fragmentContainer;
        this.headerLayout = headerLayout;
        this.menuImage = menuImage;
        this.overlayContainer = overlayContainer;
        this.rootConstraint = rootConstraint;
        this.refreshLayout = refreshLayout;
        this.searchLayout = searchLayout;
        this.tagList = tagList;
        this.topList = topList;
        this.videoList = videoList;
    }

    @NonNull
    public static P2FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component; the caller attaches the root.
        return ViewDataBinding.<P2FragmentHomeBinding>inflateInternal(inflater, R.layout.p2_fragment_home, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Declared here so callers can set the listener without knowing the concrete binding class.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
