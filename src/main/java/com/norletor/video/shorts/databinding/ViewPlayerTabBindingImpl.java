/*
 * Data-binding implementation for the player tab layout that binds no variables. It only tracks
 * whether a rebind is pending, using one dirty-flag word guarded by the instance lock:
 * invalidateAll sets the flag and executeBindings clears it.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.norletor.video.shorts.R;

public class ViewPlayerTabBindingImpl extends ViewPlayerTabBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    /**
     * Nonzero means a rebind is pending. It is only read or written inside synchronized(this).
     */
    public long mDirtyFlags;

    public ViewPlayerTabBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released, once the flag is already set to 1.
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
        // Returns true for every variableId and stores nothing.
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
            // Only clears the pending flag; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
