/*
 * Base binding for the media-info dialog: it holds a MediaFile variable and the close button.
 * inflate builds the layout through data binding with the default component; setMediaItem is
 * implemented by the subclass.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;

import app.db.entity.MediaFile;

public abstract class DialogMediaInfoBinding extends ViewDataBinding {
    // variables
    public MediaFile mediaItem;
    // views
    @NonNull
    public final ImageView closeButton;

    public DialogMediaInfoBinding(DataBindingComponent component, View view, ImageView closeButton) {
        // The 0 means no observable fields are tracked.
        super((Object) component, view, 0);
        this.closeButton = closeButton;
    }

    public abstract void setMediaItem(MediaFile mediaItem);

    @NonNull
    public static DialogMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Returned detached because the parent is null and attachToRoot is false.
        return ((DialogMediaInfoBinding) ViewDataBinding.inflateInternal(inflater, R$layout.dialog_media_info, null, false, defaultComponent));
    }
}
