/*
 * Resolves the video layout's four views into fields and keeps the binding cycle running even
 * though nothing is bound: executeBindings only clears the dirty bits. The root FrameLayout is the
 * only tagged view. The player and both ad views are found by id through sViewsWithIds.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ads.NativeAdView2;
import ads.PauseNativeAdView;

import com.norletor.video.shorts.R;

import app.fileopen.PlayerControlView;

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.pauseNative, 2);
        sViewsWithIds.put(R.id.bottomNativeView, 3);
    }
    /**
     * The layout root in slot 0, kept so its binding tag can be cleared.
     */
    public final FrameLayout mboundView0;

    public ActivityVideoBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: 0 is the root, and 1 to 3 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (NativeAdView2) bindings[3]
            , (PauseNativeAdView) bindings[2]
            , (PlayerControlView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to track.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Clearing the bits under the lock makes hasPendingBindings report false after this pass;
        // no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
