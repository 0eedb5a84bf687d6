/*
 * Connects an inflated view tree to the fields of DialogSubsBinding: a static id-to-slot table
 * drives the library's mapBindings walk, and the private constructor passes the typed views up.
 * One dirty-flag word links the other methods. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without changing any view.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.video.shorts.R;

public class DialogSubsBindingImpl extends DialogSubsBinding {

    /**
     * Slot numbers start at 1 because mapBindings keeps slot 0 for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 1);
        sViewsWithIds.put(R.id.btClose, 2);
        sViewsWithIds.put(R.id.l59, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.btSubsNow, 5);
    }

    public DialogSubsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The size 6 is the root plus the five mapped views, and it must stay one above the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view missing from the tree leaves its slot null, and the cast passes null through; a
        // view of another type throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Views without a field in the binding; cast only to check their types
        androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) bindings[3];
        com.ruffian.library.widget.RImageView topBg = (com.ruffian.library.widget.RImageView) bindings[1];
        ((com.noober.background.view.BLConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from that view, then marks
        // everything dirty for the first pass.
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
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is dropped.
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
