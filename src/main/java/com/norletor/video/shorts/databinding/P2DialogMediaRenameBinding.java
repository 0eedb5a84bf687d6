/*
 * Abstract binding for the rename dialog layout. It exposes the close, clear and done controls and
 * the text input, so a caller can read the entered name and wire up the buttons. It declares no
 * model setter, and inflate returns it detached from any parent.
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

import com.google.android.material.textfield.TextInputEditText;
import com.norletor.video.shorts.R;

public abstract class P2DialogMediaRenameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClean;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView btnDone;
    @NonNull
    public final TextInputEditText editInput;

    public P2DialogMediaRenameBinding(DataBindingComponent _bindingComponent, View _root, ImageView btnClean, ImageView btnClose, TextView btnDone, TextInputEditText editInput) {
        super((Object) _bindingComponent, _root, 0);
        this.btnClean = btnClean;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.editInput = editInput;
    }

    @NonNull
    public static P2DialogMediaRenameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attach set to false, using the default binding component.
        return ViewDataBinding.<P2DialogMediaRenameBinding>inflateInternal(inflater, R.layout.p2_dialog_media_rename, null, false, DataBindingUtil.getDefaultComponent());
    }
}
