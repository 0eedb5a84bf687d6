/*
 * Base binding for the first guide banner page. The page has no variables, so the class declares
 * zero local fields and offers only inflate and bind, both through the default component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class ItemGuideBanner1Binding extends ViewDataBinding {
	/**
	 * Fixed at 0 because this layout binds no observable values.
	 */
	public static final int LOCAL_FIELD_COUNT;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	public ItemGuideBanner1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@NonNull
	public static ItemGuideBanner1Binding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
		// Inflates without a parent and without attaching the root.
		return (ItemGuideBanner1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_banner1, null, false, _bindingComponent);
	}

	/** Binds an already inflated item view (the pager's holder) to this layout's binding. */
	@NonNull
	public static ItemGuideBanner1Binding bind(@NonNull View view) {
		return (ItemGuideBanner1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_guide_banner1);
	}
}
