/*
 * Fills DialogTipsConfirmBinding's four view fields from the inflated tree through a static
 * id-to-slot table and the library's mapBindings walk. Construction ends in invalidateAll, which
 * sets the dirty flag and requests a rebind. executeBindings then only clears the flag, and
 * hasPendingBindings reports whether it is nonzero. No variables or observable fields are
 * involved.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.video.shorts.R;

public class DialogTipsConfirmBindingImpl extends DialogTipsConfirmBinding {

    /**
     * Slots start at 1 since slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.btLeft, 3);
        sViewsWithIds.put(R.id.btRight, 4);
    }

    public DialogTipsConfirmBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 5 covers the root plus four mapped views, one above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogTipsConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: btLeft is slot 3, btRight 4, content 2
        // and icon 1. An absent view gives a null field, and a wrong type throws
        // ClassCastException.
        super(bindingComponent, root
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((com.noober.background.view.BLConstraintLayout) bindings[0]).setTag(null);
        // Associates this binding with its root view, then marks it dirty so a first binding pass
        // is scheduled.
        setRootTag(root);
        invalidateAll();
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
            // Checked under the lock that the writers also hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id reports success, although no variable exists to receive the value.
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
    // -1 until the first invalidation, 0 once the bindings have run
    public long mDirtyFlags = 0xffffffffffffffffL;
}
