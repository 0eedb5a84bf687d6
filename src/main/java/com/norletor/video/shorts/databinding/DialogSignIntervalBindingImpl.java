/*
 * Concrete binding for dialog_sign_interval. mapBindings scans the inflated tree into a six-slot
 * array using sViewsWithIds. The private constructor casts slots 1 to 5 into the superclass
 * fields, clears the BLConstraintLayout root's tag and tags the root with this binding. No
 * variables are bound, so the remaining methods only manage one dirty bit, which invalidateAll
 * sets and executeBindings clears.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.video.shorts.R;

public class DialogSignIntervalBindingImpl extends DialogSignIntervalBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btClose, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rvSign, 3);
        sViewsWithIds.put(R.id.btCheckIn, 4);
        sViewsWithIds.put(R.id.nativeView, 5);
    }

    public DialogSignIntervalBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogSignIntervalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping example: btCheckIn comes from slot 4 and title from slot 2, matching the
        // put calls above.
        super(bindingComponent, root
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (ads.NativeAdView2) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((com.noober.background.view.BLConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with a rebind pending; the first executeBindings only resets the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId and stores nothing.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
