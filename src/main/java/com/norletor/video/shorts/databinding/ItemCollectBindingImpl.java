/*
 * Concrete binding for the collect item, which has no variables or expressions. executeBindings
 * only clears the dirty bits, invalidateAll sets bit 1 and asks for a rebind, and
 * hasPendingBindings reports whether that bit is still set.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class ItemCollectBindingImpl extends ItemCollectBinding  {
	/**
	 * Ids of the untagged views in the collect layout, paired with their slot numbers 1 to 5.
	 */
	public static final SparseIntArray indexByViewId = new SparseIntArray();

	static {
		indexByViewId.put(R.id.videoFrame, 1);
		indexByViewId.put(R.id.userNameLayout, 2);
		indexByViewId.put(R.id.avater, 3);
		indexByViewId.put(R.id.userName, 4);
		indexByViewId.put(R.id.moreView, 5);
	}

	public long dirtyFlags;
	public ItemCollectBindingImpl(DataBindingComponent bindingComponent, View view, RTextView moreView, RConstraintLayout userNameLayout, RLinearLayout videoFrame) {
		super(bindingComponent, view, moreView, userNameLayout, videoFrame);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// There is nothing to push to views, so a pass only resets the flags, and
			// hasPendingBindings returns false afterwards.
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default :
			return false;
		}
	}
}
// flag mapping
//flag 0 (0x1L): null
