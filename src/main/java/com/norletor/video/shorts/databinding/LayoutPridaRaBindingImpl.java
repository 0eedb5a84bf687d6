/*
 * Attaches a single click listener to both claim buttons of the balance bar. setOnClick stores the
 * listener, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, then reattaches the listener when
 * either bit is set. The views arrive through the constructor already resolved, and the static
 * table records slot numbers for ten views that take no bound values.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public class LayoutPridaRaBindingImpl extends LayoutPridaRaBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_gold_coins, 3);
        sViewsWithIds.put(R.id.gold_coins_ic, 4);
        sViewsWithIds.put(R.id.anim_gold_coins, 5);
        sViewsWithIds.put(R.id.text_progress_gold_coins, 6);
        sViewsWithIds.put(R.id.text_progress_increase_coins, 7);
        sViewsWithIds.put(R.id.progress_paper_coins, 8);
        sViewsWithIds.put(R.id.paper_coin_ic, 9);
        sViewsWithIds.put(R.id.anim_paper_coins, 10);
        sViewsWithIds.put(R.id.text_progress_paper_coins, 11);
        sViewsWithIds.put(R.id.text_progress_increase_papers, 12);
    }

    public LayoutPridaRaBindingImpl(DataBindingComponent bindingComponent, View root,
            LottieAnimationView goldCoinsAnim, LottieAnimationView paperCoinsAnim,
            LinearProgressIndicator progressGoldCoins, LinearProgressIndicator progressPaperCoins,
            TextView textProgressGoldCoins, TextView textIncreaseCoins, TextView textProgressPaperCoins,
            TextView textIncreasePapers, BLTextView goldClaimButton, BLTextView paperClaimButton) {
        // The constructor does not call invalidateAll, so mDirtyFlags stays 0 until setOnClick or
        // invalidateAll marks it.
        super(bindingComponent, root, goldCoinsAnim, paperCoinsAnim, progressGoldCoins, progressPaperCoins,
                textProgressGoldCoins, textIncreaseCoins, textProgressPaperCoins, textIncreasePapers,
                goldClaimButton, paperClaimButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is taken, and it goes through setOnClick so the dirty bit is set too.
        // Another id returns false, and a value that is not an OnClickListener fails the cast.
        if (8 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mClickListener = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClick = mClickListener;

        // Mask 0x3 joins the listener bit and the invalidateAll bit. For example, after setOnClick
        // alone the flags are 0x1, 0x1 & 0x3 is 1, and both buttons get the listener, null
        // included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.goldClaimButton.setOnClickListener(onClick);
            this.paperClaimButton.setOnClickListener(onClick);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
