/*
 * Connects the rename dialog's views to its base binding without binding any data: the close
 * button, input, clear button and done button are found by id. A binding pass only clears the
 * dirty flags. The item variable is accepted by id but not stored or shown.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.norletor.video.shorts.R$id;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.db.entity.MediaFile;

/**
 * Data binding for the layout dialog_media_rename.
 */
public class DialogMediaRenameBindingImpl extends DialogMediaRenameBinding  {

    /**
     * Slot 0 is the root, so all four views take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.btnClose, 1);
        sViewsWithIds.put(R$id.editInput, 2);
        sViewsWithIds.put(R$id.btnClean, 3);
        sViewsWithIds.put(R$id.btnDone, 4);
    }

    /**
     * Only full-refresh bit 0x2 is ever set; a pass clears it.
     */
    public long mDirtyFlags = -1L;

    public DialogMediaRenameBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root and the four id-only views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogMediaRenameBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The indices follow the base constructor's order, not the slot order: clear is 3, close
        // 1, done 4 and input 2.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (RTextView) bindings[4]
            , (TextInputEditText) bindings[2]
            );
        ((RLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Still schedules a pass, which only resets the flags.
        invalidateAll();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // the item variable (BR id 6) is accepted but not bound to any view
        if (6 == variableId) {
            MediaFile mediaItem = (MediaFile) variable;
            return true;
        }
        // Any other id is reported as unknown to this layout.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views; clearing the flags makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
