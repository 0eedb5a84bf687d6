/*
 * Abstract binding for the file "more" dialog layout. It holds the close button, the bookmarks row
 * and the bookmarks text, plus the FileNode model that a subclass renders into the remaining
 * views. Callers get an instance through inflate and then pass the node to setFileMoreModel, which
 * the implementation uses to schedule a rebind.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

import app.dto.FileNode;

public abstract class P2DialogFileMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final LinearLayout itemBookmarks;
    @NonNull
    public final TextView textBookmarks;

    /**
     * The last node passed to setFileMoreModel; it may be null.
     */
    @Nullable
    public FileNode mFileMoreModel;

    public P2DialogFileMoreBinding(DataBindingComponent _bindingComponent, View _root, ImageView btnClose, LinearLayout itemBookmarks, TextView textBookmarks) {
        super((Object) _bindingComponent, _root, 0);
        this.btnClose = btnClose;
        this.itemBookmarks = itemBookmarks;
        this.textBookmarks = textBookmarks;
    }

    @NonNull
    public static P2DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<P2DialogFileMoreBinding>inflateInternal(inflater, R.layout.p2_dialog_file_more, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setFileMoreModel(@Nullable FileNode fileMoreModel);
}
