/*
 * Implements the turn-table binding with no bound expressions. The listener setter only stores the
 * value, and executeBindings just clears the dirty flags. invalidateAll sets the flags to 2, so
 * hasPendingBindings reports true from then until the next binding pass.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drake.statelayout.StateLayout;
import com.peakmain.webview.view.PkWebView;
import com.norletor.video.shorts.R;

public class FragmentTurnTableBindingImpl extends FragmentTurnTableBinding {

    /**
     * Pairs the two view ids with slots 1 and 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    public long mDirtyFlags;

    public FragmentTurnTableBindingImpl(DataBindingComponent bindingComponent, View root, StateLayout stateLayout,
            PkWebView webView) {
        super(bindingComponent, root, stateLayout, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Id 10 selects the listener variable; any other id returns false without storing
        // anything.
        if (10 == variableId) {
            setOnclickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclickListener(@Nullable android.view.View.OnClickListener OnclickListener) {
        // Only stores the listener: no flag is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mOnclickListener = OnclickListener;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flags without touching any view, since no view here depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
}
