/*
 * Abstract binding for the media info dialog layout. It exposes one ImageView and a MediaFile
 * model for a subclass to render; inflate builds it detached, and callers supply the file through
 * setMediaItemModel.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

import app.db.entity.MediaFile;

public abstract class P2DialogMediaInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    /**
     * Holds the latest MediaFile given to setMediaItemModel; it may be null.
     */
    @Nullable
    public MediaFile mMediaItemModel;

    public P2DialogMediaInfoBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon) {
        super((Object) _bindingComponent, _root, 0);
        this.icon = icon;
    }

    @NonNull
    public static P2DialogMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attach, so the caller places the returned root.
        return ViewDataBinding.<P2DialogMediaInfoBinding>inflateInternal(inflater, R.layout.p2_dialog_media_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMediaItemModel(@Nullable MediaFile mediaItemModel);
}
