/*
 * Binds a home-screen fragment layout to one click listener, which executeBindings copies onto
 * five views. setOnClickListener stores the listener and sets bit 0 of the shared dirty word, and
 * invalidateAll sets bit 1. executeBindings, scheduled through requestRebind, applies the current
 * listener whenever either bit is pending. Every read and write of the dirty word happens inside
 * synchronized(this).
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R$id;

public class P2FragmentHomeBindingImpl extends P2FragmentHomeBinding {

    /**
     * Pairs eleven layout view ids with slot indices 6 through 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.tb, 6);
        sViewsWithIds.put(R$id.nsv, 7);
        sViewsWithIds.put(R$id.rootLayout, 8);
        sViewsWithIds.put(R$id.userLayout, 9);
        sViewsWithIds.put(R$id.tvChannel, 10);
        sViewsWithIds.put(R$id.rvUser, 11);
        sViewsWithIds.put(R$id.nativeContainer, 12);
        sViewsWithIds.put(R$id.historyLayout, 13);
        sViewsWithIds.put(R$id.rvHistory, 14);
        sViewsWithIds.put(R$id.pageRefresh, 15);
        sViewsWithIds.put(R$id.rvMedia, 16);
    }

    public P2FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout headerLayout,
            LinearLayout linearLayout, LinearLayout topLayout, ImageView menuImage, ImageView myChannel,
            FrameLayout frameLayout, PageRefreshLayout pageRefreshLayout, RecyclerView firstList,
            RecyclerView secondList, RecyclerView thirdList, FrameLayout secondFrameLayout,
            ConstraintLayout constraintLayout, LinearLayout videoLayout) {
        super(bindingComponent, root, headerLayout, linearLayout, topLayout, menuImage, myChannel, frameLayout,
                pageRefreshLayout, firstList, secondList, thirdList, secondFrameLayout, constraintLayout,
                videoLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0 is replaced by bit 1; nothing
                // is lost because executeBindings tests both bits together.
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
        // The listener is stored before the flag is raised, so the rebind it requests reads the
        // new value; a null listener is accepted and is passed on to the views.
        this.mclickListener = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field notification ever marks this binding dirty; only the
        // setter and invalidateAll do.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setter call that arrives during the
        // view updates sets a fresh bit and earns another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mclickListener;

        // The 0x3 mask covers both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the listener is reapplied even if it never changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bottomBar.setOnClickListener(onClickListener);
            this.headerLayout.setOnClickListener(onClickListener);
            this.avatarImage.setOnClickListener(onClickListener);
            this.menuImage.setOnClickListener(onClickListener);
            this.searchLayout.setOnClickListener(onClickListener);
        }
    }

    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags;
}
