/*
 * Base binding for a folder row. It exposes the row's container and a public folderItem field,
 * which the concrete class reads to fill the title and the child count.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

import app.dto.FileNode;

public abstract class ItemFileFolderBinding extends ViewDataBinding {

	@NonNull
	public final RLinearLayout container;
	public FileNode folderItem;
	public ItemFileFolderBinding(DataBindingComponent _bindingComponent, View _root, RLinearLayout container) {
		// No observable fields are tracked.
		super((Object) _bindingComponent, _root, 0);
		this.container = container;
	}

	@NonNull
	public static ItemFileFolderBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
		// Inflated detached from any parent, through the default component.
		return (ItemFileFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_file_folder, null, false, _bindingComponent);
	}

}
