/*
 * Base binding for the native ad card in the discover list. It gives direct references to the ad
 * body text, the ad label and the Google Mobile Ads NativeAdView, and it has a public viewModel
 * field holding a NativeAdHolder.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RTextView;

import app.model2.NativeAdHolder;

public abstract class ItemDiscoverNativeBinding extends ViewDataBinding {

	@NonNull
	public final TextView adBody;
	@NonNull
	public final RTextView adLabel;
	@NonNull
	public final NativeAdView nativeAdView;
	public NativeAdHolder viewModel;
	public ItemDiscoverNativeBinding(DataBindingComponent _bindingComponent, View _root, RTextView adLabel, NativeAdView nativeAdView, TextView adBody) {
		// No observable fields are registered, so changes inside the holder do not trigger rebinds
		// by themselves.
		super((Object) _bindingComponent, _root, 0);
		this.adLabel = adLabel;
		this.nativeAdView = nativeAdView;
		this.adBody = adBody;
	}

	@NonNull
	public static ItemDiscoverNativeBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
		// Uses the default binding component and returns the binding of a root that is not
		// attached to any parent.
		return (ItemDiscoverNativeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_native, null, false, _bindingComponent);
	}

}
