/*
 * Concrete binding for the first guide banner page. The constructor takes seven views from
 * mapBindings but keeps only the root frame. Because the layout has no expressions,
 * executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;

public class ItemGuideBanner1BindingImpl extends ItemGuideBanner1Binding  {
	/**
	 * Ids of the two guidelines and the four image views b1 to b4, which have no binding tags.
	 * They map to slots 1 to 6, after the root at slot 0.
	 */
	public static final SparseIntArray indexByViewId = new SparseIntArray();

	static {
		indexByViewId.put(R.id.guideline1, 1);
		indexByViewId.put(R.id.guideline2, 2);
		indexByViewId.put(R.id.b1, 3);
		indexByViewId.put(R.id.b2, 4);
		indexByViewId.put(R.id.b3, 5);
		indexByViewId.put(R.id.b4, 6);
	}

	public final FrameLayout rootFrame;
	public long dirtyFlags;
	public ItemGuideBanner1BindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, mapBindings(bindingComponent, view, 7, null, indexByViewId));
	}

	private ItemGuideBanner1BindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, 0);
		RImageView b1 = (RImageView) bindings[3];
		RImageView b2 = (RImageView) bindings[4];
		RImageView b3 = (RImageView) bindings[5];
		RImageView b4 = (RImageView) bindings[6];
		androidx.constraintlayout.widget.Guideline guideline1 = (androidx.constraintlayout.widget.Guideline) bindings[1];
		androidx.constraintlayout.widget.Guideline guideline2 = (androidx.constraintlayout.widget.Guideline) bindings[2];
		// invalidateAll at the end of the constructor overwrites this with 1, and that call also
		// requests the first pass.
		this.dirtyFlags = -1L;
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// There are no values to write, so the pass only resets the flags, and
			// hasPendingBindings then returns false.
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
		boolean variableSet = true;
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
//flag 0 (0x1L): null
