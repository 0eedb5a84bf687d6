/*
 * Concrete portal-fragment binding that wires one click listener to four views: the back, clear
 * and send icons and the root layout. Setting the listener or calling invalidateAll sets a bit in
 * a shared dirty word and asks for a rebind. executeBindings later snapshots that word, clears it
 * and, if either bit was set, applies the current listener. All access to the dirty word happens
 * under the instance lock.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.norletor.video.shorts.R$id;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;

public class P2FragmentPortalBindingImpl extends P2FragmentPortalBinding {

    /**
     * Pairs eleven layout view ids with slot indices 5 through 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.rootLayout, 5);
        sViewsWithIds.put(R$id.topView, 6);
        sViewsWithIds.put(R$id.inputView, 7);
        sViewsWithIds.put(R$id.topTextInput, 8);
        sViewsWithIds.put(R$id.title, 9);
        sViewsWithIds.put(R$id.tvRecommend, 10);
        sViewsWithIds.put(R$id.rvRecommend, 11);
        sViewsWithIds.put(R$id.webViewLayout, 12);
        sViewsWithIds.put(R$id.webviewInput, 13);
        sViewsWithIds.put(R$id.pb, 14);
        sViewsWithIds.put(R$id.frameContainer, 15);
    }

    public P2FragmentPortalBindingImpl(DataBindingComponent bindingComponent, View root, RLinearLayout rootLayout,
            FrameLayout frameLayout, RConstraintLayout constraintLayout, ImageView backIcon, ImageView clearIcon,
            ImageView sendIcon, ProgressBar progressBar, NestedScrollView scrollView, RecyclerView recommendList,
            TextView titleView, TextInputEditText topInput, LinearLayout inputLayout, TextInputEditText webInput) {
        super(bindingComponent, root, rootLayout, frameLayout, constraintLayout, backIcon, clearIcon, sendIcon,
                progressBar, scrollView, recommendList, titleView, topInput, inputLayout, webInput);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending bit 0; that does no harm because
                // executeBindings treats bit 0 and bit 1 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True exactly when some bit is set, that is, between a setter or invalidateAll call
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the click listener variable
        if (3 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener Data) {
        // A null listener is accepted and, on the next bind, clears the click handlers of all four
        // views.
        this.mOnClickListener = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field notifications never make this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset are atomic under the lock; a listener set during the view updates
        // below raises a new bit and schedules another pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // For example, a fresh setOnClickListener leaves flags at 0x1, and 0x1 & 0x3 = 1, so all
        // four views get the listener; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIcon.setOnClickListener(onClickListener);
            this.clearIcon.setOnClickListener(onClickListener);
            this.rootLayout.setOnClickListener(onClickListener);
            this.sendIcon.setOnClickListener(onClickListener);
        }
    }

    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags;
}
