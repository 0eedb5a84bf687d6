/*
 * Base binding for a file row, holding the icon, container and thumbnail views and a public
 * FileNode field for the row's node. inflate builds a detached row, and bind wraps a view that was
 * already inflated from item_file.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.dto.FileNode;

public abstract class ItemFileBinding extends ViewDataBinding {

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final RLinearLayout container;
	@NonNull
	public final RImageView thumbView;
	public FileNode fileItem;
	public ItemFileBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView, RLinearLayout container, RImageView thumbView) {
		// Zero observable local fields.
		super((Object) _bindingComponent, _root, 0);
		this.iconView = iconView;
		this.container = container;
		this.thumbView = thumbView;
	}

	@NonNull
	public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
		return (ItemFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_file, null, false, _bindingComponent);
	}
	public static ItemFileBinding bind(View view) {
		// The layout id tells the lookup which binding class to build for the given view.
		return (ItemFileBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_file);
	}

}
