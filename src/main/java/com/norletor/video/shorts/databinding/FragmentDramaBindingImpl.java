/*
 * Completes the drama screen binding with a flag that only records whether a rebind is pending.
 * The constructor passes both views to the superclass. invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings clears the flag without touching any view.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.drake.statelayout.StateLayout;
import com.norletor.video.shorts.R;

public class FragmentDramaBindingImpl extends FragmentDramaBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // drama_container is the only id-mapped view, placed at slot 1.
        sViewsWithIds.put(R.id.drama_container, 1);
    }

    public FragmentDramaBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, StateLayout stateLayout) {
        super(bindingComponent, root, frameLayout, stateLayout);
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and its value discarded.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
