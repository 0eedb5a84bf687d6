/*
 * Connects the new-reward dialog's views to its base binding with no data variables. Six views are
 * found by id. The title and content are cast for type checking but are not kept, and a binding
 * pass only clears the dirty flag.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.NativeAdView2;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R$id;

/**
 * Data binding for the layout dialog_new_reward.
 */
public class DialogNewRewardBindingImpl extends DialogNewRewardBinding  {

    /**
     * Slot 0 is the root, so the six id-only views take slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.btClose, 1);
        sViewsWithIds.put(R$id.title, 2);
        sViewsWithIds.put(R$id.content, 3);
        sViewsWithIds.put(R$id.coinCount, 4);
        sViewsWithIds.put(R$id.btWithdraw, 5);
        sViewsWithIds.put(R$id.nativeView, 6);
    }

    /**
     * Uses a single bit, 0x1, as the full-refresh mark, since there is no variable to track.
     */
    public long mDirtyFlags = -1L;

    public DialogNewRewardBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root plus six views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogNewRewardBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Indices follow the base constructor's order: close 1, withdraw 5, coin count 4, ad view
        // 6.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (BLTextView) bindings[5]
            , (TextView) bindings[4]
            , (NativeAdView2) bindings[6]
            );
        // type checks for the views the base class does not keep
        LinearLayout content = (LinearLayout) bindings[3];
        TextView title = (TextView) bindings[2];
        ((BLConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a pass that only resets the flag.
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
            // True only between invalidateAll and the next pass.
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
        synchronized(this) {
            // No views take data, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
