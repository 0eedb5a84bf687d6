/*
 * Tracks pending-bind state for a play list item layout that has no binding variables.
 * invalidateAll sets the single dirty bit and requests a rebind, hasPendingBindings reports
 * whether that bit is still set, and executeBindings resets it. A static table gives the ids of
 * preview, fileName and fileInfo the slot numbers 1, 2 and 3.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.drake.engine.widget.MarqueeTextView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public class ItemPlayListBindingImpl extends ItemPlayListBinding {

    /**
     * Maps each view id to its slot index; no entry uses slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.fileName, 2);
        sViewsWithIds.put(R.id.fileInfo, 3);
    }

    public ItemPlayListBindingImpl(DataBindingComponent bindingComponent, View root, MarqueeTextView fileInfo,
            MarqueeTextView fileName, RLinearLayout rootLayout, RImageView preview) {
        super(bindingComponent, root, fileInfo, fileName, rootLayout, preview);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The check takes the same lock as the writers, so it never reads a long that is only half
        // written.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and returns true but stores nothing, so no call here changes
        // what executeBindings does.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound in this layout; only the pending state is cleared
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
