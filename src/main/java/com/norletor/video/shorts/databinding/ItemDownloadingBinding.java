/*
 * Base binding for an in-progress download row. It keeps the icon, container, progress bar and
 * thumbnail views together with a public DownloadTask field, so callers reach the progress bar and
 * the other views without lookups.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

import app.db.entity.DownloadTask;

public abstract class ItemDownloadingBinding extends ViewDataBinding {

	public DownloadTask fileMeta;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final RConstraintLayout container;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final RImageView thumbnailView;
	public ItemDownloadingBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon, RConstraintLayout container, ProgressBar progressBar, RImageView thumbnailView) {
		// No observable local fields are tracked.
		super((Object) _bindingComponent, _root, 0);
		this.icon = icon;
		this.container = container;
		this.progressBar = progressBar;
		this.thumbnailView = thumbnailView;
	}

	@NonNull
	public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
		// Returns a binding whose root view is not attached to any parent.
		return (ItemDownloadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_downloading, null, false, _bindingComponent);
	}

}
