/*
 * Binds a DownloadTask to the download item's more-options dialog: the task's thumbnail goes to
 * the image loader and its file name to the scrolling title. setDownloadItem stores the task, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later swaps the flags out under the object
 * lock and pushes both values when that bit or the full-refresh bit 0x2 is set. The close button
 * and delete row are found by id and passed to the base class for callers to wire up.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drake.engine.widget.MarqueeTextView;
import com.norletor.video.shorts.R$id;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.db.entity.DownloadTask;

import app.image.ViewExtKt;

/**
 * Data binding for the layout dialog_download_item_more.
 */
public class DialogDownloadItemMoreBindingImpl extends DialogDownloadItemMoreBinding {

    /**
     * Maps layout ids to slots in the bindings array; slots 0 to 2 (root, image, title) are filled
     * without this map, so id-only views start at 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.btnClose, 3);
        sViewsWithIds.put(R$id.itemDelete, 4);
    }
    // views
    public final RImageView mboundView1;
    public final MarqueeTextView title;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means everything must be redone; the all-ones
     * start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DialogDownloadItemMoreBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: root, image, title, close button and delete row.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogDownloadItemMoreBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (ImageView) bindings[3], (LinearLayout) bindings[4], bindingComponent);
        ((RLinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (MarqueeTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first bind so the views are set even if no item is ever supplied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the BR id of the bound item variable
        if (6 == variableId) {
            // The cast throws ClassCastException if something other than a DownloadTask arrives
            // under id 6.
            setDownloadItem((DownloadTask) variable);
        }
        else {
            // Returning false tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDownloadItem(DownloadTask downloadItem) {
        this.downloadItem = downloadItem;
        synchronized(this) {
            // OR keeps a 0x2 already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call during binding sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadTask downloadItem = this.downloadItem;
        String thumbnail = null;
        String fileName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both values stay null, so the image loader gets a null source
                // and the title is cleared.
                if (downloadItem != null) {
                    // read downloadItem.thumbnail
                    thumbnail = downloadItem.getThumbnail();
                    // read downloadItem.fileName
                    fileName = downloadItem.getFileName();
                }
        }
        // Example: after only setDownloadItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // views update.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.loadDefaultImage(this.mboundView1, thumbnail);
            TextViewBindingAdapter.setText(this.title, fileName);
        }
    }
}
