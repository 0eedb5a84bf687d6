/*
 * Abstract binding for a single file row in the p2_item_file layout, holding the file entry to
 * display plus its icon, container and thumbnail views. inflate creates a new detached row through
 * the data-binding library, while bind attaches a binding to a view already inflated from that
 * layout.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import files.FileEntry;

public abstract class P2ItemFileBinding extends ViewDataBinding {
    /**
     * The entry a subclass binds into the row; it is not final, so it can be replaced or be null.
     */
    public FileEntry mFileData;
    public final ImageView fileIcon;
    public final RLinearLayout fileLayout;
    public final RImageView thumbnailView;
    public P2ItemFileBinding(DataBindingComponent _bindingComponent, View _root, ImageView fileIcon, RLinearLayout fileLayout, RImageView thumbnailView) {
        super(_bindingComponent, _root, 0);
        this.fileIcon = fileIcon;
        this.fileLayout = fileLayout;
        this.thumbnailView = thumbnailView;
    }
    @NonNull()
    public static P2ItemFileBinding inflate(@NonNull() LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (P2ItemFileBinding) ViewDataBinding.inflateInternal(inflater, R$layout.p2_item_file, null, false, defaultComponent);
    }
    /**
     * The cast succeeds only for views inflated from p2_item_file.
     */
    public static P2ItemFileBinding bind(View view) {
        return (P2ItemFileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R$layout.p2_item_file);
    }
}
