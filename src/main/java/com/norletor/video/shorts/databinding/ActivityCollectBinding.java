/*
 * Declares typed handles for the collect layout plus one click-listener variable, and inflates
 * that layout through the data binding library, which supplies the concrete subclass. The subclass
 * applies the listener to both image views.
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

public abstract class ActivityCollectBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final LinearLayout container;
    public final ImageView rightImage;
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public View.OnClickListener clickListener;

    /**
     * Arguments come in a different order from the fields: the first image becomes leftImage, the
     * second rightImage, and the layout, list and refresh views are matched by type, not position.
     */
    public ActivityCollectBinding(View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, DataBindingComponent dataBindingComponent, RecyclerView recyclerView, PageRefreshLayout pageRefreshLayout) {
        super((Object) dataBindingComponent, view, 0);
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.refreshLayout = pageRefreshLayout;
        this.recyclerView = recyclerView;
        this.container = linearLayout;
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflated unattached and without a parent, so the caller attaches the returned root.
        return (ActivityCollectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_collect, null, false, dataBindingComponent);
    }

    /**
     * Spelled setOnclickListener, unlike the bookmarks binding's setOnClickListener, so callers
     * must use this exact name.
     */
    public abstract void setOnclickListener(@Nullable View.OnClickListener onClickListener);
}
