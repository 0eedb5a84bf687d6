/*
 * Holds the downloaded-list screen's views, a row layout, an image, a paging refresh layout and a
 * RecyclerView, as public final fields set once in the constructor. inflate builds
 * R.layout.fragment_downloaded with no parent and the default DataBindingComponent;
 * FragmentDownloadedBindingImpl extends it.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

public abstract class FragmentDownloadedBinding extends ViewDataBinding {
    @NonNull
    public final RLinearLayout linearLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    public FragmentDownloadedBinding(DataBindingComponent _bindingComponent, View _root, RLinearLayout linearLayout, ImageView imageView, PageRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // Zero observable-field slots are reserved, and the subclass binds no values into these
        // views.
        super((Object) _bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<FragmentDownloadedBinding>inflateInternal(inflater, R.layout.fragment_downloaded, null, false, defaultComponent);
    }
}
