/*
 * Binds the withdraw screen and drives its included progress layout as a child binding. The
 * constructor resolves nineteen slots, registers the child and schedules a full bind. After that,
 * setOnclickListener and change reports from the child set bits in mDirtyFlags. executeBindings
 * sets the listener on the back image and both tabs when bit 0x4 or 0x8 is set, and then always
 * runs the child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * act on the child, keeping the two bindings in step.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdView2;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

import app.settings.AppWallet;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the progress LinearLayout, contains an include whose binding goes into slot 5,
        // inflated from layout_withdraw_progress. The bindings array has 19 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(3
            , new String[] {"layout_withdraw_progress"}
            , new int[] {5}
            , new int[] {R.layout.layout_withdraw_progress});
        // Ids for views without tags, which fill slots 6 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgTop, 6);
        sViewsWithIds.put(R.id.toolBar, 7);
        sViewsWithIds.put(R.id.balance, 8);
        sViewsWithIds.put(R.id.coinLayout, 9);
        sViewsWithIds.put(R.id.tvUserCoin, 10);
        sViewsWithIds.put(R.id.bottomView, 11);
        sViewsWithIds.put(R.id.clPaypal, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.rvPaypal, 14);
        sViewsWithIds.put(R.id.nativeView, 15);
        sViewsWithIds.put(R.id.clNotAds, 16);
        sViewsWithIds.put(R.id.titleAds, 17);
        sViewsWithIds.put(R.id.rvAds, 18);
    }

    public ActivityWithdrawBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 11 is
        // the bottom layout and slot 4 the PayPal tab.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (BLConstraintLayout) bindings[11]
            , (BLTextView) bindings[4]
            , (BLTextView) bindings[2]
            , (LayoutWithdrawProgressBinding) bindings[5]
            , (LinearLayout) bindings[3]
            , (NativeAdView2) bindings[15]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[10]
            );
        this.backImage.setTag(null);
        this.paypalTab.setTag(null);
        this.adsTab.setTag(null);
        // Registers the child with this binding, so its changes reach onFieldChange and its
        // execution follows the parent's.
        setContainedBinding(this.progressInclude);
        this.progressLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone triggers the listener block, because that block's mask, 0xc,
                // includes it.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child as well, so a full refresh also reaches the progress views.
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the child has some, so a caller that
        // flushes bindings does not miss the progress layout.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the wallet and id 10 the listener; any other id returns false.
        if (17 == variableId) {
            setViewModel((AppWallet) variable);
        }
        else if (10 == variableId) {
            setOnclickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(AppWallet ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setOnclickListener(@Nullable View.OnClickListener OnclickListener) {
        this.mOnclickListener = OnclickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passing the owner on lets the included binding observe lifecycle-aware data under the
        // same lifecycle as this binding.
        super.setLifecycleOwner(owner);
        progressInclude.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding, the one observed field declared in the
            // superclass constructor.
            case 0 :
                return onChangeProgressInclude((LayoutWithdrawProgressBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 reports a change of the whole included binding
    private boolean onChangeProgressInclude(LayoutWithdrawProgressBinding ProgressInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the change as bit 0x1. Returning true lets the base class schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclickListener = mOnclickListener;
        // Example: after invalidateAll the copy is 0x8, and after setOnclickListener it is 0x4;
        // both pass 0xc. A change from the child alone (0x1) skips the listener block.
        if ((dirtyFlags & 0xcL) != 0) {

            this.backImage.setOnClickListener(onclickListener);
            this.paypalTab.setOnClickListener(onclickListener);
            this.adsTab.setOnClickListener(onclickListener);
        }
        // Runs outside any mask check, so the child's own dirty bits decide what it updates on
        // every pass.
        executeBindingsOn(progressInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressInclude
        flag 2 (0x4L): onclickListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
