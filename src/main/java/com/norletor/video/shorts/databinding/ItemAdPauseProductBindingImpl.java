/*
 * Binds one ProductData to a selectable product row. setVariable with id 6 stores the product,
 * sets bit 0x1 under the lock and requests a rebind. executeBindings snapshots and clears the
 * flags, then reads isSelected, productCoin and hourLabel from the product. It applies them to the
 * gradient backgrounds of the two containers, to the title's text and gradient, and to the price
 * text.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import app.image.ViewExtKt;
import app.model2.ProductData;

public class ItemAdPauseProductBindingImpl extends ItemAdPauseProductBinding {

    // bit 0x1: product changed, bit 0x2: full rebind requested
    public long mDirtyFlags;

    /**
     * Flags start at 0 and this constructor requests no rebind, so the views stay unbound until
     * setVariable or invalidateAll runs.
     */
    public ItemAdPauseProductBindingImpl(DataBindingComponent bindingComponent, View root,
            BLLinearLayout itemContainer, BLLinearLayout actionLayout, TextView titleText, BLTextView priceText) {
        super(bindingComponent, root, itemContainer, actionLayout, titleText, priceText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Id 6 is the product variable and also the property id notified below; other ids return
        // false.
        if (6 == variableId) {
            this.mProduct = (ProductData) variable;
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
        java.lang.String productDataProductCoinJavaLangObjectNullString = null;
        java.lang.String productDataHourLabel = null;
        int productDataProductCoin = 0;
        ProductData product = mProduct;
        boolean productDataIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product the locals keep their defaults: not selected, a coin count
                // of 0 and a null label.
                if (product != null) {
                    // read product.isSelected
                    productDataIsSelected = product.isSelected;
                    // read product.productCoin
                    productDataProductCoin = product.productCoin;
                    // read product.hourLabel
                    productDataHourLabel = product.hourLabel;
                }

                // read String.valueOf(product.productCoin)
                productDataProductCoinJavaLangObjectNullString = java.lang.String.valueOf(productDataProductCoin);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same selection flag drives both containers; only the third argument differs,
            // false for the row and true for the action area.
            ViewExtKt.setGradientBackground(this.itemContainer, productDataIsSelected, false);
            ViewExtKt.setGradientBackground(this.actionLayout, productDataIsSelected, true);
            TextViewBindingAdapter.setText(this.titleText, productDataHourLabel);
            ViewExtKt.setGradientText(this.titleText, productDataIsSelected);
            // The price text is String.valueOf of the int coin count, so 120 becomes "120" and a
            // null product shows "0".
            TextViewBindingAdapter.setText(this.priceText, productDataProductCoinJavaLangObjectNullString);
        }
    }
}
