/*
 * Applies a stored click listener to the web screen's back button and to no other view.
 * setOnClickListener records the listener, ORs in dirty bit 0x1, notifies observers of id 3 and
 * requests a rebind. invalidateAll instead sets bit 0x2. executeBindings swaps the flags to zero
 * under the lock and reapplies the listener whenever either bit is present.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norletor.video.shorts.R;

public class P2ActivityLoadWebBindingImpl extends P2ActivityLoadWebBinding {

    /**
     * Maps layout view ids to slot indexes 2 through 6, for example R.id.pb to 5. It is built once
     * at class load.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rootLayout, 2);
        viewIdMap.put(R.id.tb, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.pb, 5);
        viewIdMap.put(R.id.container, 6);
    }

    public P2ActivityLoadWebBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backButton,
            FrameLayout rootFrame, ProgressBar progressBar, ConstraintLayout container, TextView titleText) {
        super(bindingComponent, root, backButton, rootFrame, progressBar, container, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which the 0x3 mask in executeBindings still
                // catches. A full invalidate therefore always reapplies the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is pending, either from a setter or from invalidateAll.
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
            // A non-listener value fails this cast with ClassCastException. Null is accepted and
            // removes the back button's listener on the next pass.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any id other than 3 is rejected, so the caller can tell that the variable is not
            // declared here.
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
        // Observers learn of the change right away, while the button receives the listener only
        // when the requested rebind executes.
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
            // The flags are copied and cleared together under the lock, so a setter call that
            // lands after this point marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;
        // For example, flags 0x1 from setOnClickListener give 0x1 & 0x3 = 0x1, so the button is
        // updated. Flags of 0 skip the update.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(onClickListener);
        }
    }
    /**
     * Pending-change bits. Within this class they are accessed only inside synchronized(this).
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
