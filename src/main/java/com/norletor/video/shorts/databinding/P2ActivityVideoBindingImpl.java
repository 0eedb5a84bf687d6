/*
 * A video-screen binding that locates its own views. The public constructor runs mapBindings over
 * the root with three slots and viewIdMap. The private constructor then casts slot 2 to the native
 * container, slot 1 to the player and slot 0 to the root frame. With no variables, executeBindings
 * only clears mDirtyFlags, and setVariable accepts every id.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

import videoplayer.VideoPlayerView;

public class P2ActivityVideoBindingImpl extends P2ActivityVideoBinding {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // These slot numbers are the indexes the private constructor casts below, so changing one
        // requires changing the matching cast. Slot 0 is the root and has no entry.
        viewIdMap.put(R.id.player, 1);
        viewIdMap.put(R.id.nativeContainer, 2);
    }
    public final FrameLayout mboundView0;

    public P2ActivityVideoBindingImpl(View root, DataBindingComponent bindingComponent) {
        // A slot count of 3 equals the highest index used, 2, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private P2ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[2]
            , (VideoPlayerView) bindings[1]
            );
        // Order matters: every view is fetched before the root's tag is set and before
        // invalidateAll queues the first pass.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass. Because executeBindings only resets the flags, that pass
        // changes no view.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as accepted and the value is discarded, so the return value cannot
        // reveal an undeclared variable.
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
            // With no variables to apply, the pass consists only of resetting the flags under the
            // lock.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings returns true from construction until the
     * first executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
