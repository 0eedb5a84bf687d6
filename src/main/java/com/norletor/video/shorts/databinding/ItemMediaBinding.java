/*
 * Declares the binding type for the item_media layout. It exposes the RLinearLayout container, the
 * thumbnail image and a MediaFile variable. The constructor keeps the resolved views and observes
 * no fields. inflate builds the layout with the default component, without attaching it, and casts
 * the result.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.db.entity.MediaFile;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class ItemMediaBinding extends ViewDataBinding {
    @NonNull
    public final RLinearLayout mediaContainer;
    @NonNull
    public final RImageView thumbnail;
    /**
     * Nothing in this class marks the binding dirty when this is written, so a direct write does
     * not refresh the views.
     */
    public MediaFile mMedia;
    public ItemMediaBinding(DataBindingComponent _bindingComponent, View _root,
        RLinearLayout mediaContainer, RImageView thumbnail
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.mediaContainer = mediaContainer;
        this.thumbnail = thumbnail;
    }
    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The parent is null and attach is false, so the caller must add the returned root to a
        // container.
        return (ItemMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_media,
                null, false, bindingComponent);
    }
}
