/*
 * Base binding for the file more-options dialog: it holds the FileNode variable and the close
 * button, bookmark row, download row and bookmark label. inflate builds the layout through data
 * binding with the default component and casts the result; setFileItem is implemented by the
 * subclass.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;

import app.dto.FileNode;

public abstract class DialogFileMoreBinding extends ViewDataBinding {
    // variables
    public FileNode fileItem;
    // views
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final LinearLayout itemBookmarks;
    @NonNull
    public final LinearLayout itemDownload;
    @NonNull
    public final TextView textBookmarks;

    public DialogFileMoreBinding(DataBindingComponent component, View view, ImageView btnClose,
        LinearLayout itemBookmarks, LinearLayout itemDownload, TextView textBookmarks) {
        // The 0 tells the base class there are no observable fields to track.
        super((Object) component, view, 0);
        this.btnClose = btnClose;
        this.itemBookmarks = itemBookmarks;
        this.itemDownload = itemDownload;
        this.textBookmarks = textBookmarks;
    }

    public abstract void setFileItem(FileNode fileItem);

    @NonNull
    public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // With parent null and attachToRoot false, the view comes back detached; the cast relies
        // on this layout producing a DialogFileMoreBinding subclass.
        return ((DialogFileMoreBinding) ViewDataBinding.inflateInternal(inflater, R$layout.dialog_file_more, null, false, defaultComponent));
    }
}
