/*
 * Concrete binding for dialog_spin_interval that collects six slots with mapBindings using
 * sViewsWithIds. It then casts slots 1 to 5 into locals rather than fields, because the base class
 * declares none. The constructor clears the root BLConstraintLayout's tag and tags the root with
 * this binding. As with the other bindings, the only state is one dirty bit, which invalidateAll
 * sets and executeBindings clears under the object's lock.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.video.shorts.R;

public class DialogSpinIntervalBindingImpl extends DialogSpinIntervalBinding {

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

    public DialogSpinIntervalBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogSpinIntervalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields to the base constructor.
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. The results stay local to this constructor.
        com.noober.background.view.BLTextView btCheckIn = (com.noober.background.view.BLTextView) bindings[4];
        android.widget.ImageView btClose = (android.widget.ImageView) bindings[1];
        ads.NativeAdView2 nativeView = (ads.NativeAdView2) bindings[5];
        android.widget.ImageView rvSign = (android.widget.ImageView) bindings[3];
        android.widget.TextView title = (android.widget.TextView) bindings[2];
        ((com.noober.background.view.BLConstraintLayout) bindings[0]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting the flags is the whole rebind; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
