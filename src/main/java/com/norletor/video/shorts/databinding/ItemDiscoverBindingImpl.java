/*
 * Concrete discover binding whose only variable is a View, kept in viewData. No expression reads
 * that view, so executeBindings only clears the dirty bits that invalidateAll sets to 2.
 * hasPendingBindings stays true only until that pass runs.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RConstraintLayout;

public class ItemDiscoverBindingImpl extends ItemDiscoverBinding  {
	/**
	 * View ids paired with their slots 1 to 5 in the layout's bindings array.
	 */
	public static final SparseIntArray indexByViewId = new SparseIntArray();

	static {
		indexByViewId.put(R.id.videoFrame, 1);
		indexByViewId.put(R.id.hotTag, 2);
		indexByViewId.put(R.id.avater, 3);
		indexByViewId.put(R.id.userName, 4);
		indexByViewId.put(R.id.likeNum, 5);
	}

	public long dirtyFlags;
	public ItemDiscoverBindingImpl(DataBindingComponent bindingComponent, View view, RConstraintLayout rootLayout) {
		super(bindingComponent, view, rootLayout);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2;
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
		boolean variableSet = true;
		// 18 is the generated id of the view variable
		if (18 == variableId) {
			// Only stores the view. No dirty bit is set and no rebind is requested, because no
			// bound view reads this value.
			this.viewData = (View) variable;
		}
		else {
			variableSet = false;
		}
		return variableSet;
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
//flag 1 (0x2L): null
