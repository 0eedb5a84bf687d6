/*
 * Abstract binding for a grid cell in the p2_item_file_grid layout, keeping the file entry to show
 * and the cell's root layout; inflate creates a detached cell with the default component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;

import files.FileEntry;

public abstract class P2ItemFileGridBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass under variable id 2; may be null.
     */
    public FileEntry mFileData;
    public final LinearLayout gridLayout;
    public P2ItemFileGridBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout gridLayout) {
        super(_bindingComponent, _root, 0);
        this.gridLayout = gridLayout;
    }
    @NonNull()
    public static P2ItemFileGridBinding inflate(@NonNull() LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (P2ItemFileGridBinding) ViewDataBinding.inflateInternal(inflater, R$layout.p2_item_file_grid, null, false, defaultComponent);
    }
}
