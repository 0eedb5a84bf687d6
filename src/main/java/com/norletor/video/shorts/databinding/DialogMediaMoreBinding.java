/*
 * Base binding for the media more-options dialog: it holds the MediaFile variable plus the close
 * button and the bookmark, delete, info and rename rows. inflate builds the layout through data
 * binding with the default component and casts it; setMediaItem is implemented by the subclass.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;

import app.db.entity.MediaFile;

public abstract class DialogMediaMoreBinding extends ViewDataBinding {
    // variables
    public MediaFile mediaItem;
    // views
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

    public DialogMediaMoreBinding(DataBindingComponent component, View view,
        ImageView btnClose, LinearLayout itemBookmarks,
        LinearLayout itemDelete, LinearLayout itemInfo,
        LinearLayout itemRename) {
        // The 0 means no observable fields are tracked.
        super((Object) component, view, 0);
        this.btnClose = btnClose;
        this.itemBookmarks = itemBookmarks;
        this.itemDelete = itemDelete;
        this.itemInfo = itemInfo;
        this.itemRename = itemRename;
    }

    public abstract void setMediaItem(MediaFile mediaItem);

    @NonNull
    public static DialogMediaMoreBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Parent null and attachToRoot false, so the caller attaches the returned root.
        return ((DialogMediaMoreBinding) ViewDataBinding.inflateInternal(inflater, R$layout.dialog_media_more, null, false, defaultComponent));
    }
}
