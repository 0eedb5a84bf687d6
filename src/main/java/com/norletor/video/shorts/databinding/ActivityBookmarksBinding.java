/*
 * Declares typed view handles for the bookmarks layout plus one click-listener variable, and
 * inflates that layout through the data binding library, which builds the concrete subclass. The
 * views are fixed at construction; only the listener changes later, through the abstract setter.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;

public abstract class ActivityBookmarksBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView imageView;
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Holds the listener last set; the subclass's executeBindings reads it and applies it to
     * imageView.
     */
    public View.OnClickListener clickListener;

    public ActivityBookmarksBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, PageRefreshLayout pageRefreshLayout, LinearLayout linearLayout, RecyclerView recyclerView) {
        super((Object) dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.refreshLayout = pageRefreshLayout;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflated with no parent and not attached, so the caller must add the returned root view
        // itself.
        return (ActivityBookmarksBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_bookmarks, null, false, dataBindingComponent);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
