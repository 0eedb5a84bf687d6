/*
 * Binds one click listener to the root view of the withdraw progress layout. setOnclickListener
 * stores the listener, sets bit 0x1, notifies observers and requests a rebind. invalidateAll sets
 * bit 0x2 instead. executeBindings snapshots and clears the flags, and applies the listener when
 * either bit is set.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.noober.background.view.BLConstraintLayout;
import com.norletor.video.shorts.R;

public class LayoutWithdrawProgressBindingImpl extends LayoutWithdrawProgressBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidate; the instance lock guards every
     * access.
     */
    public long dirtyFlags;

    static {
        // Maps the progress bar view id to index 2, as it has no bound expression.
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    public LayoutWithdrawProgressBindingImpl(DataBindingComponent bindingComponent, View root,
            BLConstraintLayout layout, TextRoundCornerProgressBar bar) {
        super(bindingComponent, root, layout, bar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses a bit separate from the setter bit, and the 0x3 mask in executeBindings covers
            // it, so the listener is applied again.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is recognized; it matches the id the setter passes to
        // notifyPropertyChanged, and any other id returns false.
        if (10 == variableId) {
            setOnclickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnclickListener(@Nullable View.OnClickListener OnclickListener) {
        this.mOnclickListener = OnclickListener;
        synchronized (this) {
            // ORing keeps any invalidate bit already set, so a pending full refresh is not
            // downgraded.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a setter running mid-pass
        // marks the next pass rather than being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onclickListener = this.mOnclickListener;

        // Mask 0x3 combines both bits: flags of 1 (setter) or 2 (invalidate) each give a nonzero
        // result and rebind the listener, including a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.root.setOnClickListener(onclickListener);
        }
    }
}
