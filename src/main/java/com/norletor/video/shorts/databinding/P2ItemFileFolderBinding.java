/*
 * Abstract binding for a folder row in the p2_item_file_folder layout, holding the folder entry to
 * show and its container view; inflate builds a detached row with the default binding component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;
import com.ruffian.library.widget.RLinearLayout;

import files.FileEntry;

public abstract class P2ItemFileFolderBinding extends ViewDataBinding {
    /**
     * Written by the subclass setVariable under id 2 and read by executeBindings; null is allowed.
     */
    public FileEntry mFolderData;
    public final RLinearLayout folderLayout;
    public P2ItemFileFolderBinding(DataBindingComponent _bindingComponent, View _root, RLinearLayout folderLayout) {
        super(_bindingComponent, _root, 0);
        this.folderLayout = folderLayout;
    }
    @NonNull()
    public static P2ItemFileFolderBinding inflate(@NonNull() LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (P2ItemFileFolderBinding) ViewDataBinding.inflateInternal(inflater, R$layout.p2_item_file_folder, null, false, defaultComponent);
    }
}
