/*
 * Abstract binding for the media "more" dialog. It exposes the close button and the four action
 * rows (bookmarks, delete, info, rename) so callers can attach handlers, plus the MediaFile model.
 * Callers inflate it detached and pass the file to setMediaItemModel; the implementation then
 * renders the thumbnail, the name and the bookmark label from it.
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

import com.norletor.video.shorts.R;

import app.db.entity.MediaFile;

public abstract class P2DialogMediaMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final LinearLayout itemBookmarks;
    @NonNull
    public final LinearLayout itemDelete;
    @NonNull
    public final LinearLayout itemInfo;
    @NonNull
    public final LinearLayout itemRename;

    /**
     * The latest file from setMediaItemModel; null is allowed.
     */
    @Nullable
    public MediaFile mMediaItemModel;

    public P2DialogMediaMoreBinding(DataBindingComponent _bindingComponent, View _root, ImageView btnClose, LinearLayout itemBookmarks, LinearLayout itemDelete, LinearLayout itemInfo, LinearLayout itemRename) {
        super((Object) _bindingComponent, _root, 0);
        this.btnClose = btnClose;
        this.itemBookmarks = itemBookmarks;
        this.itemDelete = itemDelete;
        this.itemInfo = itemInfo;
        this.itemRename = itemRename;
    }

    @NonNull
    public static P2DialogMediaMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attach, so the root comes back unattached and callers add
        // it themselves.
        return ViewDataBinding.<P2DialogMediaMoreBinding>inflateInternal(inflater, R.layout.p2_dialog_media_more, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMediaItemModel(@Nullable MediaFile mediaItemModel);
}
