/*
 * Concrete binding for dialog_select_contact. The public constructor has mapBindings collect
 * twelve slots into an array indexed through sViewsWithIds. The private constructor casts ten of
 * those slots into the superclass fields, reads the content view into a local and clears the
 * root's tag. No variables or expressions exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit under the object's lock.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.video.shorts.R;

public class DialogSelectContactBindingImpl extends DialogSelectContactBinding {

    /**
     * Eleven IDs map to slots 1 to 11, and slot 0 is the root, giving the array size of 12 used
     * below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contactView, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.llFb, 3);
        sViewsWithIds.put(R.id.ivSelectFb, 4);
        sViewsWithIds.put(R.id.btOk, 5);
        sViewsWithIds.put(R.id.accountView, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.ivHelp, 8);
        sViewsWithIds.put(R.id.btRegister, 9);
        sViewsWithIds.put(R.id.btAccOk, 10);
        sViewsWithIds.put(R.id.close, 11);
    }

    public DialogSelectContactBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DialogSelectContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: accountView is slot 6, btAccOk slot 10,
        // btOk slot 5, and so on. Changing sViewsWithIds means updating these indices to match.
        super(bindingComponent, root
            , (com.noober.background.view.BLLinearLayout) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.noober.background.view.BLLinearLayout) bindings[3]
            );
        // content fills slot 2 but is held only in this local; the binding has no field for it.
        android.widget.TextView content = (android.widget.TextView) bindings[2];
        ((com.noober.background.view.BLLinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so a lookup from the root view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; setting it and requesting a rebind schedules
                // executeBindings.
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
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all a rebind does here; afterwards hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
