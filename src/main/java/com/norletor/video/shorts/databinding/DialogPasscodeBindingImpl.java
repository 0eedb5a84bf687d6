/*
 * Concrete binding for dialog_passcode. The public constructor walks the inflated tree once with
 * mapBindings, filling a six-slot array whose indices come from sViewsWithIds. The private
 * constructor then casts those slots into the superclass fields. No variables or expressions are
 * bound, so the dirty-flag methods only set, test and clear a single bit, and executeBindings just
 * resets it.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.video.shorts.R;

public class DialogPasscodeBindingImpl extends DialogPasscodeBinding {

    /**
     * Maps view IDs to slots in the bindings array. Slot 0 holds the root, so the IDs use slots 1
     * to 5 and the array size passed to mapBindings is 6.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.dotContainer, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    public DialogPasscodeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogPasscodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order: for example
        // dotContainer comes from slot 2 and tvTitle from slot 1, matching the put calls above.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so looking up a binding from the root view returns this
        // instance.
        setRootTag(root);
        // Starts with a rebind pending; the first executeBindings only resets the flag, because
        // there is nothing to push into views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses; any nonzero value means a rebind is
                // pending.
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
        // Ignores the value and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the same lock as hasPendingBindings makes that method return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
