/*
 * Binds a coin type and a click listener to the withdrawal product views. Each setter stores its
 * value, ORs its own bit into dirtyFlags, notifies observers and requests a rebind.
 * executeBindings snapshots and clears the flags, then uses masks to update only the affected
 * views. The coin type picks the platform icon drawable, and the listener goes on the progress
 * text view.
 */
package com.norletor.video.shorts.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.pridara.StrokeTextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public class LayoutWithdrawalProductBindingImpl extends LayoutWithdrawalProductBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a coin type change, 0x2 a listener change and 0x4 a full invalidate; bits 0x8
     * and 0x10 appear only in the local copy inside executeBindings.
     */
    public long dirtyFlags;

    static {
        // Maps four layout view ids that have no bound expressions to indexes 3 to 6.
        sViewsWithIds.put(R.id.platform_ic, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
        sViewsWithIds.put(R.id.progress_coins, 5);
        sViewsWithIds.put(R.id.text_progress, 6);
    }

    public LayoutWithdrawalProductBindingImpl(DataBindingComponent bindingComponent, View root,
            StrokeTextView strokeTextView, ImageView platformIcon, ImageView secondIcon,
            LinearProgressIndicator progressCoins, TextView amountText, BLTextView textProgress) {
        super(bindingComponent, root, strokeTextView, platformIcon, secondIcon, progressCoins, amountText,
                textProgress);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so an invalidate refreshes the icon and
            // the listener together.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 15 and 8 match the ids the setters pass to notifyPropertyChanged; casting to Integer
        // unboxes, so a null value for id 15 throws NullPointerException.
        if (15 == variableId) {
            setCoinType((Integer) variable);
        }
        else if (8 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCoinType(int CoinType) {
        this.mCoinType = CoinType;
        synchronized (this) {
            // The OR preserves the bits of other pending changes until the next rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        // Taking the snapshot and clearing under one lock keeps any setter call made during this
        // pass flagged for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int coinType = this.mCoinType;
        boolean coinTypeString0 = false;
        View.OnClickListener clickListener = this.mClickListener;
        Drawable platformIconWithdrawalGoldAndroidDrawableIcBalanceGoldCoinsPlatformIconContextWithdrawalPaperAndroidDrawableIcBalancePaperCoins = null;

        // Mask 0x5 matches a coin type change or an invalidate; after only setOnClick the flags
        // are 2, and 2 & 5 is 0, so the icon is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

            // coin type 0 shows the gold coin icon, any other the paper coin icon
            coinTypeString0 = (coinType) == (0);
        if((dirtyFlags & 0x5L) != 0) {
            if(coinTypeString0) {
                    // These bits go into the local snapshot only, recording the chosen branch; the
                    // field this.dirtyFlags is left at zero.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // Loads the drawable through the platform icon's own context, so resources resolve
            // against that view's theme.
            platformIconWithdrawalGoldAndroidDrawableIcBalanceGoldCoinsPlatformIconContextWithdrawalPaperAndroidDrawableIcBalancePaperCoins = ((coinTypeString0) ? (AppCompatResources.getDrawable(platformIcon.getContext(), R.drawable.ic_balance_gold_coins)) : (AppCompatResources.getDrawable(platformIcon.getContext(), R.drawable.ic_balance_paper_coins)));
        }
        // Same mask as the computation above, so the drawable is applied exactly when it was
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.platformIcon, platformIconWithdrawalGoldAndroidDrawableIcBalanceGoldCoinsPlatformIconContextWithdrawalPaperAndroidDrawableIcBalancePaperCoins);
        }
        // Mask 0x6 matches a listener change or an invalidate; after only setCoinType the flags
        // are 1, and 1 & 6 is 0, so the listener stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.textProgress.setOnClickListener(clickListener);
        }
    }
}
