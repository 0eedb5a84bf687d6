/*
 * Binds a file entry to a grid cell, loading its thumbnail and showing its name. The public
 * constructor asks the library for four views: three found by tags, and the more button found by
 * id in slot 3. It then clears the tags and schedules a first bind. setVariable stores the entry
 * and sets bit 0, invalidateAll sets bit 1, and executeBindings reads the entry's meta and pushes
 * the thumbnail and name whenever either bit is pending.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norletor.video.shorts.R$id;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import files.FileEntry;

import adapter.ImageLoader;

public class P2ItemFileGridBindingImpl extends P2ItemFileGridBinding {

    /**
     * Only the more button is found by id, and it lands in slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.btnMore, 3);
    }
    public final RImageView thumbnailView;
    public final RTextView nameView;

    public P2ItemFileGridBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private P2ItemFileGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        ImageView moreButton = (ImageView) bindings[3];
        this.gridLayout.setTag(null);
        this.thumbnailView = (RImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.nameView = (RTextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initialiser with 0x2, so the first pass runs the full bind.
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
            this.mFileData = (FileEntry) variable;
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
        FileEntry fileData = mFileData;
        // Starts null and is filled only from a non-null meta, so a missing entry or meta hands
        // null to the image loader.
        String fileThumbnail = null;
        String fileName;

        if ((dirtyFlags & 0x3L) != 0) {
                FileEntry.FileMetaDTO fileMeta;
                if (fileData != null) {
                    fileMeta = fileData.meta;
                } else {
                    fileMeta = null;
                }
                // Name and thumbnail come from the same meta object; a null entry or a null meta
                // leaves both values null.
                if (fileMeta != null) {
                    fileName = fileMeta.name;
                    fileThumbnail = fileMeta.thumbnail;
                } else {
                    fileName = null;
                }
        } else {
                fileName = null;
        }
        // For example, after setVariable the flags are 0x1, and 0x1 & 0x3 = 1, so both views are
        // updated; the else branch above sets a name only in the case this guard then skips.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.thumbnailView, fileThumbnail);
            TextViewBindingAdapter.setText(this.nameView, fileName);
        }
    }

    // bit 0: file changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
