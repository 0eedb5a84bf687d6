/*
 * Binds one bookmark row: the MediaFile's file name goes to the marquee title, and its file path
 * goes to the cover image loader. Setting the bookmark sets dirty bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings snapshots the bits and clears them under the object
 * lock, then writes both views when either bit is set. The public constructor must run mapBindings
 * first, because its array supplies every view the binding uses.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drake.engine.widget.MarqueeTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.db.entity.MediaFile;

import app.image.ViewExtKt;

public class ItemBookmarksBindingImpl extends ItemBookmarksBinding  {
	/**
	 * Pairs the ids of views that have no binding tag with their slot in the mapBindings array.
	 * The item layout goes to slot 3 and the remove button to slot 4, after the root (0), the
	 * cover (1) and the title (2).
	 */
	public static final SparseIntArray indexByViewId = new SparseIntArray();

	static {
		indexByViewId.put(R.id.item, 3);
		indexByViewId.put(R.id.remove, 4);
	}

	public final MarqueeTextView titleView;
	public long dirtyFlags;
	public ItemBookmarksBindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, mapBindings(bindingComponent, view, 5, null, indexByViewId));
	}

	private ItemBookmarksBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (RImageView) bindings[1]);
		RLinearLayout item = (RLinearLayout) bindings[3];
		RImageView coverImage = (RImageView) bindings[1];
		RTextView remove = (RTextView) bindings[4];
		this.dirtyFlags = -1L;
		SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) bindings[0];
		swipeMenuLayout.setTag(null);
		this.titleView = (MarqueeTextView) bindings[2];
		this.titleView.setTag(null);
		coverImage.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final MediaFile bookmark = this.mBookmark;
		String fileName = null;
		String filePath = null;

		// Either bit starts a pass: 1 after a bookmark is set, 2 after invalidateAll. For example,
		// flags of 2 give 2 & 3 = 2, so a first pass with no bookmark still runs and writes null
		// to both views.
		long temp0 = dirtyFlags & 3;
		if (temp0 != 0) {
			if (bookmark != null) {
				filePath = bookmark.getFilePath();

				fileName = bookmark.getFileName();
			}
		}
		if (temp0 != 0) {
			TextViewBindingAdapter.setText(this.titleView, fileName);
			ViewExtKt.loadDefaultImage(this.coverImage, filePath);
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
		// 6 is the generated id of the bound item variable
		if (6 == variableId) {
			this.mBookmark = (MediaFile) variable;
			synchronized(this) {
				dirtyFlags |= 1;
			}
			notifyPropertyChanged(6);
			super.requestRebind();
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
//flag 0 (0x1L): bookmark
//flag 1 (0x2L): null
