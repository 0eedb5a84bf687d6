/*
 * Concrete binding for dialog_play_list whose constructor takes the two views directly and
 * forwards them to the superclass. The remaining methods follow the pattern of the other bindings:
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings clears it, since no
 * variables or expressions are bound.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

public class DialogPlayListBindingImpl extends DialogPlayListBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the RecyclerView slot 1, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPlaylist, 1);
    }

    public DialogPlayListBindingImpl(DataBindingComponent bindingComponent, View root, RLinearLayout rootLayout,
            RecyclerView rvPlaylist) {
        // Calls neither setRootTag nor invalidateAll, so mDirtyFlags keeps the long default of 0
        // until invalidateAll runs.
        super(bindingComponent, root, rootLayout, rvPlaylist);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variableId and value and reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
