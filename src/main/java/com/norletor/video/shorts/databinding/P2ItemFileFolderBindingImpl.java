/*
 * Binds a folder entry to a row that shows the folder's name and item count. The public
 * constructor lets the library find three tagged views (container, name and count), clears their
 * tags, ties the binding to the root and schedules a first bind. setVariable stores the entry and
 * sets bit 0, and invalidateAll sets bit 1. When either bit is set, executeBindings turns the
 * entry into two strings and writes them to the text views.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drake.engine.widget.MarqueeTextView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import files.FileEntry;

public class P2ItemFileFolderBindingImpl extends P2ItemFileFolderBinding {

    public final MarqueeTextView nameView;
    public final RTextView countView;

    public P2ItemFileFolderBindingImpl(View root, DataBindingComponent bindingComponent) {
        // No id table is passed, so all three slots are filled from layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private P2ItemFileFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RLinearLayout) bindings[0]);
        this.folderLayout.setTag(null);
        this.nameView = (MarqueeTextView) bindings[1];
        this.nameView.setTag(null);
        this.countView = (RTextView) bindings[2];
        this.countView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and schedules the first bind, so both text
        // views are set once even before a folder is supplied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 2 is the id of the item variable
        if (2 == variableId) {
            this.mFolderData = (FileEntry) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileEntry folderData = mFolderData;
        String folderName = null;
        String folderCountText;

        if ((dirtyFlags & 0x3L) != 0) {
                Integer folderCount;
                FileEntry.FileMetaDTO folderMeta;
                if (folderData != null) {
                    folderCount = folderData.count;
                    folderMeta = folderData.meta;
                } else {
                    folderCount = null;
                    folderMeta = null;
                }
                // safeUnbox turns a null Integer into 0, so a missing folder or a missing count
                // shows "0", while a count of 12 shows "12".
                int count = ViewDataBinding.safeUnbox(folderCount);
                // A null meta leaves the name null while the count is still filled in.
                if (folderMeta != null) {
                    folderName = folderMeta.name;
                }
                folderCountText = String.valueOf(count);
        } else {
                // This null never reaches the view, because the write below is guarded by the same
                // mask test.
                folderCountText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, folderName);
            TextViewBindingAdapter.setText(this.countView, folderCountText);
        }
    }

    // bit 0: folder changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
