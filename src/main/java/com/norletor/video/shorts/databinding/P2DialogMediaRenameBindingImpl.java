/*
 * Concrete binding for the rename dialog, whose views carry no data-bound values. It accepts a
 * MediaFile under variable id 2 only to check its type, tracks a pending-rebind flag, and
 * executeBindings clears that flag without touching any view.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.norletor.video.shorts.R;

import app.db.entity.MediaFile;

public class P2DialogMediaRenameBindingImpl extends P2DialogMediaRenameBinding  {

    /**
     * Maps the four view ids to slots 1 through 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.editInput, 2);
        sViewsWithIds.put(R.id.btnClean, 3);
        sViewsWithIds.put(R.id.btnDone, 4);
    }

    /**
     * Set to 0x2 by invalidateAll and reset to 0 by executeBindings; no other bit is used here.
     */
    public long mDirtyFlags;

    public P2DialogMediaRenameBindingImpl(DataBindingComponent bindingComponent, View root, ImageView btnClean,
            ImageView btnClose, TextView btnDone, TextInputEditText editInput) {
        super(bindingComponent, root, btnClean, btnClose, btnDone, editInput);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding does not own that
        // variable. A value under id 2 that is not a MediaFile throws ClassCastException.
        if (2 == variableId) {
            // the layout declares the model but binds nothing from it; only the type is checked
            MediaFile mediaItemModel = (MediaFile) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all a rebind does here, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
