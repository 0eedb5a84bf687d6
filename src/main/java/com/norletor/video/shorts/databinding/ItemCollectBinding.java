/*
 * Base binding for the collect item layout. It holds the more button, the user name row and the
 * video frame so callers can reach them without lookups, and it creates or attaches instances
 * through the default binding component.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ItemCollectBinding extends ViewDataBinding {

	@NonNull
	public final RTextView moreView;

	@NonNull
	public final RConstraintLayout userNameLayout;

	@NonNull
	public final RLinearLayout videoFrame;
	public ItemCollectBinding(DataBindingComponent _bindingComponent, View _root, RTextView moreView, RConstraintLayout userNameLayout, RLinearLayout videoFrame) {
		// The 0 tells the base class that this layout tracks no observable fields.
		super((Object) _bindingComponent, _root, 0);
		this.moreView = moreView;
		this.userNameLayout = userNameLayout;
		this.videoFrame = videoFrame;
	}

	@NonNull
	public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
		// Inflates without a parent and without attaching, so the caller supplies layout
		// parameters when it adds the root to a parent.
		return (ItemCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_collect, null, false, _bindingComponent);
	}
	public static ItemCollectBinding bind(View view) {
		return (ItemCollectBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_collect);
	}

}
