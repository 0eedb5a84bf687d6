/*
 * Binding for a confirmation dialog layout with four views (title, content, cancel and action
 * texts) and no variables. Its flag methods only track whether a rebind is pending, and
 * executeBindings writes nothing to the views; it just clears the flag.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RTextView;

public class P2DialogConfirmBindingImpl extends P2DialogConfirmBinding  {

    /**
     * Maps the four view ids to binding slots 1 through 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.cancelText, 3);
        sViewsWithIds.put(R.id.actionText, 4);
    }

    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 0x1, and executeBindings resets
     * it to 0 under the same lock.
     */
    public long mDirtyFlags;

    public P2DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, TextView actionText,
            RTextView cancelText, TextView content, TextView title) {
        super(bindingComponent, root, actionText, cancelText, content, title);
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so a rebind only clears the pending flag, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
