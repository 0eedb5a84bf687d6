/*
 * Implements the portal binding with a dirty-flag scheme. Setting the listener stores it, sets bit
 * 0x1 under the object lock and requests a rebind, while invalidateAll sets the flags to 2.
 * executeBindings copies and clears the flags together, and if either bit was set it puts the
 * current listener on the back, clear and search buttons and on the top bar. This constructor
 * takes every view as an argument and does not call invalidateAll, so the flags start at 0 and
 * nothing is pending until a setter or invalidateAll runs.
 */
package com.norletor.video.shorts.databinding;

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
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;

public class FragmentPortalBindingImpl extends FragmentPortalBinding {

    /**
     * Pairs layout ids with slot indexes 5 to 15.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 5);
        sViewsWithIds.put(R.id.topView, 6);
        sViewsWithIds.put(R.id.inputView, 7);
        sViewsWithIds.put(R.id.topTextInput, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.tvRecommend, 10);
        sViewsWithIds.put(R.id.rvRecommend, 11);
        sViewsWithIds.put(R.id.webViewLayout, 12);
        sViewsWithIds.put(R.id.webviewInput, 13);
        sViewsWithIds.put(R.id.pb, 14);
        sViewsWithIds.put(R.id.frameContainer, 15);
    }
    // bit 0x1: onClickListener changed, bit 0x2: full rebind requested
    public long mDirtyFlags;

    /**
     * The views go straight to the superclass in its parameter order; no tags are cleared and no
     * rebind is requested here.
     */
    public FragmentPortalBindingImpl(DataBindingComponent bindingComponent, View root, RLinearLayout topBar,
            FrameLayout frameContainer, RConstraintLayout inputContainer, ImageView backButton,
            ImageView searchButton, ImageView clearButton, ProgressBar progressBar,
            NestedScrollView recommendScroll, RecyclerView recommendList, TextView titleView,
            TextInputEditText topTextInput, LinearLayout webViewLayout, TextInputEditText webviewInput) {
        super(bindingComponent, root, topBar, frameContainer, inputContainer, backButton, searchButton,
                clearButton, progressBar, recommendScroll, recommendList, titleView, topTextInput,
                webViewLayout, webviewInput);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing in a bit, because a full rebind already covers the
                // listener bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the listener variable, the same id notified in setOnClickListener; other ids
        // return false.
        if (9 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Marks only the listener bit, which the next executeBindings clears.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock, so a bit set by a concurrent setter is either
            // seen now or kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The listener is applied whenever the listener bit or the full-rebind bit is set, and a
        // null listener is applied the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(onClickListener);
            this.clearButton.setOnClickListener(onClickListener);
            this.searchButton.setOnClickListener(onClickListener);
            this.topBar.setOnClickListener(onClickListener);
        }
    }
}
