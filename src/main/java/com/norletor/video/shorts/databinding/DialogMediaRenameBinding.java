/*
 * Base binding for the rename dialog, holding its clear button, close button, done button and text
 * input. No data variable is declared here; inflate builds the layout through data binding with
 * the default component and casts the result.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.norletor.video.shorts.R$layout;
import com.ruffian.library.widget.RTextView;

public abstract class DialogMediaRenameBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView btnClean;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final RTextView btnDone;
    @NonNull
    public final TextInputEditText editInput;

    public DialogMediaRenameBinding(DataBindingComponent component, View view,
        ImageView btnClean, ImageView btnClose, RTextView btnDone,
        TextInputEditText editInput) {
        // The 0 means no observable fields are tracked.
        super((Object) component, view, 0);
        this.btnClean = btnClean;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.editInput = editInput;
    }

    @NonNull
    public static DialogMediaRenameBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Returned detached; the caller attaches it.
        return ((DialogMediaRenameBinding) ViewDataBinding.inflateInternal(inflater, R$layout.dialog_media_rename, null, false, defaultComponent));
    }
}
