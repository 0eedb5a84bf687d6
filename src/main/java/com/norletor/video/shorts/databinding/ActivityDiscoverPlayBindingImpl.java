/*
 * Binds the discover-play layout by mapping thirteen view slots, passing twelve to the parent, and
 * applying one click listener to four views when flagged. setOnclickListener adds flag value 1,
 * invalidateAll sets value 2, and executeBindings takes and clears the flags under the instance
 * lock. No observable data is bound, so only the listener drives rebinding.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ads.PauseNativeAdView;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public class ActivityDiscoverPlayBindingImpl extends ActivityDiscoverPlayBinding {
    /**
     * Slots 0 to 4 (root, image, pause image, frame and text) are absent; the listed ids take
     * slots 5 to 12, thirteen slots in all, the count given to mapBindings.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.pauseNative, 5);
        viewIdIndex.put(R.id.rootLayout, 6);
        viewIdIndex.put(R.id.viewPager, 7);
        viewIdIndex.put(R.id.toolBar, 8);
        viewIdIndex.put(R.id.tvBox2Timer, 9);
        viewIdIndex.put(R.id.treasureWalletProgress, 10);
        viewIdIndex.put(R.id.box1EarnView, 11);
        viewIdIndex.put(R.id.tvBox1Earn, 12);
    }

    public ActivityDiscoverPlayBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // The layout's views are mapped once and handed on
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, (ViewDataBinding.IncludedLayouts) null, viewIdIndex));
    }

    private ActivityDiscoverPlayBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 11, id box1EarnView, becomes linearLayout; slot 12 is tvBox1Earn and slot 9
        // tvBox2Timer, so the two text handles come from slots that are not adjacent.
        super(dataBindingComponent, view, (ImageView) bindings[1], (BLLinearLayout) bindings[11], (BLTextView) bindings[4], (PauseNativeAdView) bindings[5], (ConstraintLayout) bindings[6], (LinearLayout) bindings[8], (BLImageView) bindings[2], (BLFrameLayout) bindings[3], (ProgressBar) bindings[10], (TextView) bindings[12], (TextView) bindings[9], (ViewPager2) bindings[7]);
        this.dirtyFlags = -1L;
        this.imageView.setTag((Object) null);
        this.textView.setTag((Object) null);
        // Slot 0 is the layout's top view, separate from the rootLayout handle in slot 6.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        this.pauseImage.setTag((Object) null);
        this.frameLayout.setTag((Object) null);
        setRootTag(view);
        // Ends with the flags at 2, so the first executeBindings sets the listener on all four
        // clickable views.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Clearing inside the lock means a listener set while binding raises a fresh flag
            // instead of being lost.
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Either flag gives all four views the same listener at once; a null one is passed on too.
        if ((j & 3) != 0) {
            this.imageView.setOnClickListener(onClickListener);
            this.textView.setOnClickListener(onClickListener);
            this.pauseImage.setOnClickListener(onClickListener);
            this.frameLayout.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing observable is bound, so no field change ever requests a rebind.
        return false;
    }

    @Override // com.norletor.video.shorts.databinding.ActivityDiscoverPlayBinding
    public void setOnclickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 10 matches the id accepted by setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Other ids return false and change nothing; a non-listener value for id 10 fails the
        // cast.
        if (10 != i) {
            return false;
        }
        setOnclickListener((View.OnClickListener) obj);
        return true;
    }
}
