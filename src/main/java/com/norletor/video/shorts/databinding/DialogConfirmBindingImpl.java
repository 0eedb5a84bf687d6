/*
 * Builds the dialog_confirm binding with no variables. The constructor maps views by id into five
 * slots, hands them to the base class and queues one pass. That pass only clears the flags,
 * because nothing is bound to an expression.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class DialogConfirmBindingImpl extends DialogConfirmBinding {

    /**
     * Each id gets its own slot: title 1, content 2, cancelText 3, actionText 4. The constructor
     * reads them in reverse order to match the base constructor's parameters, so actionText
     * becomes actionButton and title becomes titleText.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.cancelText, 3);
        sViewsWithIds.put(R.id.actionText, 4);
    }

    public long mDirtyFlags = -1L;

    public DialogConfirmBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RTextView) bindings[4]
            , (RTextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((RLinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library return the same binding for that
        // view later.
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
        boolean variableSet = true;
            // Returns true for every id and stores nothing, so no variable is ever rejected.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass; hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
