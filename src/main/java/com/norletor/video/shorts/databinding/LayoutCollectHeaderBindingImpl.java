/*
 * Completes the header binding with no variables. The only dirty bit is 0x1, set by invalidateAll,
 * and executeBindings just clears the flags because no view takes a bound value. The static table
 * maps three view ids in the header to binding slot numbers 1 to 3.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.video.shorts.R;

public class LayoutCollectHeaderBindingImpl extends LayoutCollectHeaderBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.favouriteTitle, 1);
        sViewsWithIds.put(R.id.rvCollect, 2);
        sViewsWithIds.put(R.id.discoverTitle, 3);
    }

    public LayoutCollectHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearLayout rootLayout, RecyclerView rvCollect) {
        super(bindingComponent, root, rootLayout, rvCollect);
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
        // No variable is stored; the method reports true for any id it is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all a rebind does here, which makes hasPendingBindings return
        // false again after invalidateAll.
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
