/*
 * Applies a stored click listener to the user-list screen's back button. setOnClickListener
 * records the listener, ORs in dirty bit 0x1, notifies observers of id 3 and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings atomically takes and clears the flags, then sets the
 * button's listener if the 0x3 mask matches.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.norletor.video.shorts.R;

public class P2ActivityUserListBindingImpl extends P2ActivityUserListBinding {

    /**
     * Maps layout view ids to slot indexes 2 to 6, for example R.id.rvUser to 5. It is built once
     * when the class loads.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rootLayout, 2);
        viewIdMap.put(R.id.tb, 3);
        viewIdMap.put(R.id.stateLayout, 4);
        viewIdMap.put(R.id.rvUser, 5);
        viewIdMap.put(R.id.rvRecommend, 6);
    }

    public P2ActivityUserListBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backButton,
            LinearLayout toolbar, RecyclerView userList, RecyclerView recommendList, StateLayout stateLayout) {
        super(bindingComponent, root, backButton, toolbar, userList, recommendList, stateLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2. This still falls inside the 0x3 mask, so the
                // listener is reapplied on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pass as pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of onClickListener
        if (3 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here. Null is
            // accepted and clears the button's listener on the next pass.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Ids other than 3 return false, signalling that the layout declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind runs, so they may see the new listener before
        // the button does.
        notifyPropertyChanged(3);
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
            // Reading and clearing the flags in the same locked block ensures a setter racing with
            // this pass schedules another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;
        // For example, flags 0x3, set by both a setter and invalidateAll, give 0x3 & 0x3 = 0x3,
        // and the listener is applied once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(onClickListener);
        }
    }
    /**
     * Pending-change bits. Within this class they are guarded by synchronized(this).
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
