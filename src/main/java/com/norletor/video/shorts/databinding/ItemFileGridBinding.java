/*
 * Base binding for one cell of a file grid. It exposes the cell's container and a public fileItem
 * field holding the FileNode that the concrete class renders.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

import app.dto.FileNode;

public abstract class ItemFileGridBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout container;
	public FileNode fileItem;
	public ItemFileGridBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container) {
		// No observable local fields are tracked.
		super((Object) _bindingComponent, _root, 0);
		this.container = container;
	}

	@NonNull
	public static ItemFileGridBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
		// Builds a detached cell using the default binding component.
		return (ItemFileGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_file_grid, null, false, _bindingComponent);
	}

}
