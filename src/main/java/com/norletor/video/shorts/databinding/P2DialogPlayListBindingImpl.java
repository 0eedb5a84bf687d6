/*
 * Concrete binding for the playlist dialog with no bound data. Its flag only records that a rebind
 * is pending, and executeBindings clears it without writing to the layout or the RecyclerView.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

public class P2DialogPlayListBindingImpl extends P2DialogPlayListBinding  {

    /**
     * Maps the list's view id to slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPlaylist, 1);
    }

    /**
     * Holds 0x1 after invalidateAll until executeBindings sets it back to 0.
     */
    public long mDirtyFlags;

    public P2DialogPlayListBindingImpl(DataBindingComponent bindingComponent, View root, RLinearLayout rootLayout,
            RecyclerView playlistView) {
        super(bindingComponent, root, rootLayout, playlistView);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing depends on variables, so the rebind only resets the flag; hasPendingBindings
        // then reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
