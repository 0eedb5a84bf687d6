/*
 * Base binding for a finished download row. It exposes the container and thumbnail views and a
 * public fileMeta field that holds the row's DownloadTask.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

import app.db.entity.DownloadTask;

public abstract class ItemDownloadedBinding extends ViewDataBinding {

	public DownloadTask fileMeta;
	@NonNull
	public final RConstraintLayout container;
	@NonNull
	public final RImageView thumbnailView;
	public ItemDownloadedBinding(DataBindingComponent _bindingComponent, View _root, RConstraintLayout container, RImageView thumbnailView) {
		// A local field count of 0 means the DownloadTask is not observed for changes.
		super((Object) _bindingComponent, _root, 0);
		this.container = container;
		this.thumbnailView = thumbnailView;
	}

	@NonNull
	public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
		// Inflated with a null parent and no attachment, through the default component.
		return (ItemDownloadedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_downloaded, null, false, _bindingComponent);
	}

}
