/*
 * Binds a PurchaseItem to the SKU item. Title, price and original price go to three text views,
 * the checked flag chooses both the root background and the check icon, and the hot flag shows or
 * removes the container. setVariable and field changes of the item set bit 0 of mDirtyFlags, and
 * invalidateAll sets bit 1. executeBindings snapshots and clears them under the lock, then rebinds
 * all six views whenever either bit was set.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.dto.PurchaseItem;

public class ItemSkuBindingImpl extends ItemSkuBinding {

    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemSkuBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings fills six slots from the layout's binding tags: 0 is the root, 1 to 3 are
        // the title, price and original price text views, 4 is the icon and 5 is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null
            ));
    }

    private ItemSkuBindingImpl(DataBindingComponent bindingComponent, View root,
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
        // invalidateAll runs last, so the full-rebind bit replaces the all-ones start value and
        // the first pass binds every view.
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
            // Registering in slot 0 makes this item's property changes arrive at onFieldChange
            // with localFieldId 0.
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
                // Only field id 0 marks the item changed. Returning true lets the base class
                // request a rebind, while other field ids return false and leave the views as they
                // are.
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
            // Reading and zeroing the flags together under the lock keeps a change made during
            // binding from being lost: it sets a new bit and waits for the next pass.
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



                // With a null item every value keeps its default: no text, checked false and hot
                // false.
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


                // Each drawable is loaded with the context of the view it is set on. For example,
                // checked true gives bg_shape_sku_item_s and d_ic_sku_gou, and checked false gives
                // bg_shape_sku_item_n and d_ic_sku_gou_n.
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


                // GONE rather than INVISIBLE, so a container that is not hot takes no space. For
                // example, hot true with checked false shows the container over the normal
                // background.
                containerVisibility = ((skuItemHot) ? (View.VISIBLE) : (View.GONE));
        }
        // All six views are written together with no per-field flag, so one changed property still
        // resets every text, drawable and visibility.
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
