/*
 * Exposes the downloading screen's views as public final fields: a row layout, two images, a
 * paging refresh layout, a RecyclerView and a text view. The constructor only stores the views it
 * is given. inflate creates R.layout.fragment_downloading through inflateInternal with no parent
 * and the default DataBindingComponent, leaving the caller to attach the root.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

public abstract class FragmentDownloadingBinding extends ViewDataBinding {
    @NonNull
    public final RLinearLayout linearLayout;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    /**
     * Parameters are stored in declaration order, so callers must pass the two images as
     * imageView1 and then imageView2 for each field to name the intended view.
     */
    public FragmentDownloadingBinding(DataBindingComponent _bindingComponent, View _root, RLinearLayout linearLayout, ImageView imageView1, ImageView imageView2, PageRefreshLayout refreshLayout, RecyclerView recyclerView, TextView textView) {
        // The 0 reserves no observable-field slots, since nothing here is watched for changes.
        super((Object) _bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
    @NonNull
    public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<FragmentDownloadingBinding>inflateInternal(inflater, R.layout.fragment_downloading, null, false, defaultComponent);
    }
}
