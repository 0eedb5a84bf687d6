/*
 * Binds the fragment_p2 views by first collecting them from the layout into an array, then keeps
 * one click listener in step with six clickable views. Each change sets a bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings later copies and clears the flags, and it
 * reapplies the listener when bit 0x1 or 0x2 was set. The constructor ends with invalidateAll, so
 * the first binding pass applies the listener even when it is null.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.video.shorts.R;

public class FragmentP2BindingImpl extends FragmentP2Binding {

    /**
     * Pairs each layout id that has no binding expression with its slot in the bindings array;
     * slots 0 to 6 are left for the tagged views, and 25 slots exist in total.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb, 7);
        sViewsWithIds.put(R.id.animProGuide, 8);
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.rootLayout, 10);
        sViewsWithIds.put(R.id.userLayout, 11);
        sViewsWithIds.put(R.id.tvChannel, 12);
        sViewsWithIds.put(R.id.rvUser, 13);
        sViewsWithIds.put(R.id.nativeView, 14);
        sViewsWithIds.put(R.id.historyLayout, 15);
        sViewsWithIds.put(R.id.rvHistory, 16);
        sViewsWithIds.put(R.id.bgPro, 17);
        sViewsWithIds.put(R.id.h056, 18);
        sViewsWithIds.put(R.id.h71, 19);
        sViewsWithIds.put(R.id.tvUnlock, 20);
        sViewsWithIds.put(R.id.tvRemoveAds, 21);
        sViewsWithIds.put(R.id.tvGoNow, 22);
        sViewsWithIds.put(R.id.pageRefresh, 23);
        sViewsWithIds.put(R.id.rvMedia, 24);
    }
    // bit 0x1: onClickListener changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 25-entry array from the tagged views and this id
     * table. The private constructor then casts the entries by index, so an index that points at a
     * view of another type fails with a ClassCastException.
     */
    public FragmentP2BindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FragmentP2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (ads.NativeAdView2) bindings[14]
            , (com.drake.brv.PageRefreshLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags that were used to find the bound views, now that those views are held in
        // fields; the root then gets the binding's own tag through setRootTag.
        this.bottomLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.userPanel.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, so the first executeBindings pushes the
        // listener state onto all six views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Flags are read and written only while holding this object's lock, so a setter's bit and
        // the pass that clears the flags cannot interleave.
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the same id that setOnClickListener passes to notifyPropertyChanged;
        // any other id is reported as not handled by returning false.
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
        // The listener is stored before bit 0x1 is marked, so the pass scheduled by requestRebind
        // reads the new value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step; a setter that runs after this
            // sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 covers both the listener bit and the full-rebind bit. Flags of 1 after
        // setOnClickListener or 2 after invalidateAll both pass, while 0 skips all six calls.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bottomLayout.setOnClickListener(onClickListener);
            this.headerLayout.setOnClickListener(onClickListener);
            this.leftIcon.setOnClickListener(onClickListener);
            this.rightIcon.setOnClickListener(onClickListener);
            this.userPanel.setOnClickListener(onClickListener);
            this.tabLayout.setOnClickListener(onClickListener);
        }
    }
}
