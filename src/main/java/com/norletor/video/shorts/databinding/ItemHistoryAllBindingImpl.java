/*
 * Fills the item_history_all row from a MediaFile: the file name goes to the info text and the
 * file path to the image loader. setVariable with id 6 stores the item, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings then copies and clears the flags under a lock, and refreshes
 * both views if bit 0x1 or 0x2 is set. The duration text and remove button are never written here.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.db.entity.MediaFile;
import app.image.ViewExtKt;

import com.drake.engine.widget.MarqueeTextView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public class ItemHistoryAllBindingImpl extends ItemHistoryAllBinding {

    /**
     * Maps the item, duration, fileInfo and remove ids to bindings slots 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 3);
        sViewsWithIds.put(R.id.duration, 4);
        sViewsWithIds.put(R.id.fileInfo, 5);
        sViewsWithIds.put(R.id.remove, 6);
    }

    public ItemHistoryAllBindingImpl(DataBindingComponent bindingComponent, View root, RTextView removeButton,
            MarqueeTextView durationText, MarqueeTextView fileInfoText, RImageView itemImage) {
        // Nothing here sets a dirty bit, so no binding pass has work until setVariable or
        // invalidateAll runs.
        super(bindingComponent, root, removeButton, durationText, fileInfoText, itemImage);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-everything bit, kept apart from 0x1 for the item. The 0x3
                // test in executeBindings reacts to either.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable id handled here; any other id returns false and leaves mItem
        // unchanged.
        if (6 == variableId) {
            this.mItem = (MediaFile) variable;
            synchronized(this) {
                // OR keeps an invalidate bit that is already pending, so a full rebind is not lost
                // when the item changes at the same time.
                mDirtyFlags |= 0x1L;
            }
            // Tells this binding's property callbacks that id 6 changed, then schedules the rebind
            // that runs executeBindings.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaFile item = mItem;
        String itemFilePath = null;
        String itemFileName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null: the info text is cleared and
                // loadDefaultImage receives a null path.
                if (item != null) {
                    // read item.filePath
                    itemFilePath = item.getFilePath();
                    // read item.fileName
                    itemFileName = item.getFileName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setVariable(6, file) makes the flags 0x1, and 0x1 & 0x3 is nonzero, so both
            // views get that file's name and path.
            TextViewBindingAdapter.setText(this.fileInfoText, itemFileName);
            ViewExtKt.loadDefaultImage(this.itemImage, itemFilePath);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
