/*
 * Pushes one WithdrawData into the withdraw-option views: its label goes to the title, its coin
 * count as a string to the amount text, and its selected state drives the gradient backgrounds of
 * both boxes and the gradient text of title and unit. setVariable and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * applies everything in one pass when either bit is set.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import app.model2.WithdrawData;

import app.image.ViewExtKt;

public class ItemWithdrawInfoBindingImpl extends ItemWithdrawInfoBinding  {

    public ItemWithdrawInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            BLLinearLayout leftBox, BLLinearLayout rightBox, TextView titleText, BLTextView amountText,
            TextView unitText) {
        // The constructor does not call invalidateAll, so mDirtyFlags stays 0 and nothing is bound
        // until setVariable or invalidateAll is called.
        super(bindingComponent, root, leftBox, rightBox, titleText, amountText, unitText);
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
        // Variable id 6 is the only one accepted. The value is cast to WithdrawData, so an object
        // of another type throws ClassCastException.
        if (6 == variableId) {
            this.mWithdrawInfo = (WithdrawData) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        boolean withdrawInfoIsSelected = false;
        java.lang.String javaLangStringValueOfWithdrawInfoWithdrawCoin = null;
        java.lang.String withdrawInfoAmountLabel = null;
        int withdrawInfoWithdrawCoin = 0;
        WithdrawData withdrawInfo = mWithdrawInfo;

        // The string conversion runs even when withdrawInfo is null, so the amount text then shows
        // "0". With withdrawCoin 250 it shows "250".
        if ((dirtyFlags & 0x3L) != 0) {
                if (withdrawInfo != null) {
                    // read withdrawInfo.amountLabel
                    withdrawInfoAmountLabel = withdrawInfo.amountLabel;
                    // read withdrawInfo.withdrawCoin
                    withdrawInfoWithdrawCoin = withdrawInfo.withdrawCoin;
                    // read withdrawInfo.isSelected
                    withdrawInfoIsSelected = withdrawInfo.isSelected;
                }
                // read String.valueOf(withdrawInfo.withdrawCoin)
                javaLangStringValueOfWithdrawInfoWithdrawCoin = java.lang.String.valueOf(withdrawInfoWithdrawCoin);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both boxes get the same selected flag. They differ only in the third argument, false
            // for the left box and true for the right.
            ViewExtKt.setGradientBackground(this.leftBox, withdrawInfoIsSelected, false);
            ViewExtKt.setGradientBackground(this.rightBox, withdrawInfoIsSelected, true);
            TextViewBindingAdapter.setText(this.titleText, withdrawInfoAmountLabel);
            ViewExtKt.setGradientText(this.titleText, withdrawInfoIsSelected);
            TextViewBindingAdapter.setText(this.amountText, javaLangStringValueOfWithdrawInfoWithdrawCoin);
            ViewExtKt.setGradientText(this.unitText, withdrawInfoIsSelected);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): withdrawInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
