/*
 * Applies one stored click listener to both the back and the clear button of the play-history
 * screen. setOnClickListener stores the listener, sets dirty bit 0x1, notifies id 3 and requests a
 * rebind. invalidateAll sets 0x2. executeBindings clears the flags under the lock and, when either
 * bit was set, gives the same listener to both buttons.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;

public class P2ActivityPlayHistoryBindingImpl extends P2ActivityPlayHistoryBinding {

    /**
     * Maps layout view ids to slot indexes 3 to 6, for example R.id.rvHistory to 6. It is filled
     * once at class load.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rootLayout, 3);
        viewIdMap.put(R.id.tb, 4);
        viewIdMap.put(R.id.pageRefresh, 5);
        viewIdMap.put(R.id.rvHistory, 6);
    }

    public P2ActivityPlayHistoryBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backButton,
            ImageView clearButton, PageRefreshLayout pageRefresh, LinearLayout toolbar, RecyclerView historyList) {
        super(bindingComponent, root, backButton, clearButton, pageRefresh, toolbar, historyList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. Because executeBindings tests 0x3, a full invalidate still
                // reapplies the listener to both buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has marked work that executeBindings has not
            // yet cleared.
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
            // The cast throws ClassCastException for any non-listener value. Null clears both
            // buttons' listeners on the next pass.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Other ids are reported as not set, so the caller learns the variable is not declared
            // by this layout.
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
        // Observers hear of id 3 immediately, while the buttons are updated only when the
        // requested rebind runs.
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
            // Taking and clearing the flags in one locked step means a concurrent setter call
            // produces a new pending pass rather than being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;
        // Both buttons are updated together under one check. For example, flags 0x2 from
        // invalidateAll give 0x2 & 0x3 = 0x2, so both receive the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(onClickListener);
            this.clearButton.setOnClickListener(onClickListener);
        }
    }
    /**
     * Pending-change bits. In this class they are read and written only inside synchronized(this).
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
