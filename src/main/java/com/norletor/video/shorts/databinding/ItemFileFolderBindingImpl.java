/*
 * Fills a folder row from its FileNode: the file meta's display name goes to the marquee title,
 * and the child count, turned into text, goes to the size view. setVariable stores the node, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears the bits under the lock and writes both texts when either bit is set.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drake.engine.widget.MarqueeTextView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.dto.FileNode;

public class ItemFileFolderBindingImpl extends ItemFileFolderBinding  {
	public final MarqueeTextView titleView;
	public final RTextView sizeView;
	public long dirtyFlags;
	public ItemFileFolderBindingImpl(View view, DataBindingComponent bindingComponent) {
		// A null id map means all three views are found through their binding tags, which fill
		// slots 0 to 2.
		this(view, bindingComponent, mapBindings(bindingComponent, view, 3, null, null));
	}

	private ItemFileFolderBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (RLinearLayout) bindings[0]);
		this.dirtyFlags = -1L;
		this.container.setTag(null);
		this.titleView = (MarqueeTextView) bindings[1];
		this.titleView.setTag(null);
		this.sizeView = (RTextView) bindings[2];
		this.sizeView.setTag(null);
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
		final FileNode folderItem = this.folderItem;
		String androidxDatabindingViewDataBindingSafeUnboxFolderItemChildCount = null;
		Integer folderItemChildCount = null;
		String folderItemFileMetaDisplayName = null;
		FileNode.FileMetaDTO folderItemFileMeta = null;

		// Either bit starts a pass. For example, after setVariable the flags are 1, and 1 & 3 = 1.
		long temp0 = dirtyFlags & 3;
		if (temp0 != 0) {
			if (folderItem != null) {
				folderItemChildCount = folderItem.getChildCount();

				folderItemFileMeta = folderItem.getFileMeta();
			}

			// safeUnbox turns a null count into 0, so a missing node or a missing count shows "0".
			// A count of 12 shows "12".
			androidxDatabindingViewDataBindingSafeUnboxFolderItemChildCount = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(folderItemChildCount));
			// The file meta can be null even when the node is set, and in that case the title gets
			// null.
			if (folderItemFileMeta != null) {
				folderItemFileMetaDisplayName = folderItemFileMeta.getDisplayName();
			}
		}
		if (temp0 != 0) {
			TextViewBindingAdapter.setText(this.titleView, folderItemFileMetaDisplayName);
			TextViewBindingAdapter.setText(this.sizeView, androidxDatabindingViewDataBindingSafeUnboxFolderItemChildCount);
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
			this.folderItem = (FileNode) variable;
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
//flag 0 (0x1L): folderItem
//flag 1 (0x2L): null
