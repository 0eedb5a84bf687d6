/*
 * Base binding for the discover item layout. It exposes the root constraint layout and a public
 * viewData slot that the concrete class fills through setVariable.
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

public abstract class ItemDiscoverBinding extends ViewDataBinding {

	@NonNull
	public final RConstraintLayout rootLayout;
	public View viewData;
	public ItemDiscoverBinding(DataBindingComponent _bindingComponent, View _root, RConstraintLayout rootLayout) {
		// No observable local fields are tracked for this layout.
		super((Object) _bindingComponent, _root, 0);
		this.rootLayout = rootLayout;
	}

	@NonNull
	public static ItemDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
		// Created detached from any parent with attachToParent false, so the root is returned
		// exactly as inflated.
		return (ItemDiscoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_discover, null, false, _bindingComponent);
	}

}
