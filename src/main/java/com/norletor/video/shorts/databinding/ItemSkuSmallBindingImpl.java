/*
 * Binds a PurchaseItem to the small SKU item. The three text views get title, price and original
 * price, checked picks the root background and the check icon, and hot makes the container visible
 * or gone. Bit 0 of mDirtyFlags comes from setVariable and item field changes, and bit 1 from
 * invalidateAll. executeBindings takes and clears both under the lock and rewrites all six views
 * if either was set.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.dto.PurchaseItem;

public class ItemSkuSmallBindingImpl extends ItemSkuSmallBinding {

    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemSkuSmallBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
        // The six slots come from the layout's binding tags: 0 is the root, 1 to 3 are the title,
        // price and original price texts, 4 is the icon and 5 is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null
            ));
    }

    private ItemSkuSmallBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.root.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called after the fields are assigned, so the all-ones start value is replaced by the
        // full-rebind bit and the first pass fills every view.
        invalidateAll();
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
        // 6 is the binding variable id of the sku item
        if (6 == variableId) {
            PurchaseItem skuItem = (PurchaseItem) variable;
            // Slot 0 registration sends this item's property changes to onFieldChange with
            // localFieldId 0.
            updateRegistration(0, skuItem);
            this.mSkuItem = skuItem;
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
        switch (localFieldId) {
            case 0 :
                PurchaseItem skuItem = (PurchaseItem) object;
                // Field id 0 is the only change that sets bit 0 and returns true, which lets the
                // base class schedule a rebind; other field ids return false.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a change arriving while views are
            // written sets a fresh bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skuItemPriceStr = null;
        boolean skuItemChecked = false;
        java.lang.CharSequence skuItemOriginPriceStr = null;
        android.graphics.drawable.Drawable checkIconDrawable = null;
        java.lang.String skuItemTitle = null;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        int containerVisibility = 0;
        boolean skuItemHot = false;
        PurchaseItem skuItem = mSkuItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // If no item is set, the texts stay null and both checked and hot stay false.
                if (skuItem != null) {
                    skuItemChecked = skuItem.checked;
                    skuItemPriceStr = skuItem.priceStr;
                    skuItemOriginPriceStr = skuItem.originPriceStr;
                    skuItemTitle = skuItem.title;
                    skuItemHot = skuItem.hot;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(skuItemChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // Drawables are resolved with the context of the view that shows them. For
                // example, an unchecked item gets bg_shape_sku_item_n and d_ic_sku_gou_n, and a
                // checked one gets bg_shape_sku_item_s and d_ic_sku_gou.
                backgroundDrawable = ((skuItemChecked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(root.getContext(), com.norletor.video.shorts.R.drawable.bg_shape_sku_item_s)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(root.getContext(), com.norletor.video.shorts.R.drawable.bg_shape_sku_item_n)));
                checkIconDrawable = ((skuItemChecked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), com.norletor.video.shorts.R.drawable.d_ic_sku_gou)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), com.norletor.video.shorts.R.drawable.d_ic_sku_gou_n)));
            if((dirtyFlags & 0x3L) != 0) {
                if(skuItemHot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // GONE removes the container from layout, so a null item or hot false hides it
                // completely.
                containerVisibility = ((skuItemHot) ? (View.VISIBLE) : (View.GONE));
        }
        // Either bit rewrites every view at once; there is no finer tracking of which property
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, checkIconDrawable);
            this.container.setVisibility(containerVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, backgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, skuItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, skuItemPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, skuItemOriginPriceStr);
        }
    }
    // dirty flag: bit 0 = item changed, bit 1 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
