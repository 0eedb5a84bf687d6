/*
 * Concrete binding for the container layout with no bound data. Its dirty flag only records that
 * invalidateAll asked for a rebind, and executeBindings clears it. It keeps no id table, because
 * its one view is passed in directly.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class P2FragmentContainerBindingImpl extends P2FragmentContainerBinding  {

    /**
     * Set to 0x1 by invalidateAll and cleared by executeBindings.
     */
    public long mDirtyFlags;

    public P2FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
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
        // With nothing to bind, clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
