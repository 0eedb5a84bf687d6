/*
 * Declares the data-binding holder for the fragment_discover layout. It exposes an ImageView, a
 * PageRefreshLayout and a RecyclerView assigned once in the constructor. A click-listener variable
 * is stored in mClickListener, with the setter left to the concrete subclass. inflate has the
 * library build that subclass with the default component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
    
    public final ImageView image;
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    
    /**
     * Null until a subclass's setOnclickListener stores a listener.
     */
    public View.OnClickListener mClickListener;
    public FragmentDiscoverBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView image
        , PageRefreshLayout refreshLayout
        , RecyclerView recyclerView
    ) {
        // 0 observable local fields exist for the base class to watch.
        super((Object) _bindingComponent, _root, 0);
        this.image = image;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * The spelling differs from FragmentContainerBinding's setOnClickListener; callers must use
     * this exact name.
     */
    public abstract void setOnclickListener(@Nullable android.view.View.OnClickListener clickListener);
    @androidx.annotation.NonNull
    public static FragmentDiscoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The layout is inflated without a parent, and the returned binding must extend this class
        // for the cast to succeed.
        return (FragmentDiscoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover, null, false, defaultComponent);
    }

}
