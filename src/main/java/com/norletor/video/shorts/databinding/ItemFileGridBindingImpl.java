/*
 * Renders one file grid cell from a FileNode: the meta's thumbnail link goes to the image loader,
 * and its display name goes to the name text. setVariable stores the node and sets dirty bit 1,
 * and invalidateAll sets bit 2. executeBindings snapshots and clears the bits under the lock, then
 * writes both views when either bit is set.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import app.dto.FileNode;

import app.image.ViewExtKt;

public class ItemFileGridBindingImpl extends ItemFileGridBinding  {
	/**
	 * The more button has no binding tag, so its id is mapped to slot 3. The container, thumbnail
	 * and name fill slots 0 to 2 from their tags.
	 */
	public static final SparseIntArray indexByViewId = new SparseIntArray();

	static {
		indexByViewId.put(R.id.btnMore, 3);
	}

	public final RImageView thumbView;
	public final RTextView nameView;
	public long dirtyFlags;
	public ItemFileGridBindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, indexByViewId));
	}

	private ItemFileGridBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (LinearLayout) bindings[0]);
		ImageView btnMore = (ImageView) bindings[3];
		this.dirtyFlags = -1L;
		this.container.setTag(null);
		this.thumbView = (RImageView) bindings[1];
		this.thumbView.setTag(null);
		this.nameView = (RTextView) bindings[2];
		this.nameView.setTag(null);
		setRootTag(view);
		// Sets the flags to 2, so the first pass binds whatever node is present at that time, even
		// none.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final FileNode fileItem = this.fileItem;
		String fileItemFileMetaDisplayName = null;
		String fileItemFileMetaThumbnailLink = null;
		FileNode.FileMetaDTO fileItemFileMeta = null;

		// For example, the first pass after construction sees flags of 2, and 2 & 3 = 2, so both
		// views are written before any node is set.
		long temp0 = dirtyFlags & 3;
		if (temp0 != 0) {
			if (fileItem != null) {
				fileItemFileMeta = fileItem.getFileMeta();
			}
			// A null node or a null meta leaves both values null, and null is then what reaches
			// the loader and the text view.
			if (fileItemFileMeta != null) {
				fileItemFileMetaDisplayName = fileItemFileMeta.getDisplayName();
				fileItemFileMetaThumbnailLink = fileItemFileMeta.getThumbnailLink();
			}
		}
		if (temp0 != 0) {
			ViewExtKt.loadDefaultImage(this.thumbView, fileItemFileMetaThumbnailLink);
			TextViewBindingAdapter.setText(this.nameView, fileItemFileMetaDisplayName);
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
			this.fileItem = (FileNode) variable;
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
//flag 0 (0x1L): fileItem
//flag 1 (0x2L): null
