/*
 * Declares the SKU item's views: the check icon, the container whose visibility follows the hot
 * flag, and the root whose background follows the checked flag. It also holds the PurchaseItem
 * variable, and inflates item_sku with the default binding component and no parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

import app.dto.PurchaseItem;

@SuppressWarnings("unchecked")
public abstract class ItemSkuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RLinearLayout container;

    @NonNull
    public final ConstraintLayout root;

    public PurchaseItem mSkuItem;

    public ItemSkuBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView icon, RLinearLayout container, ConstraintLayout root) {
        // One observable slot is reserved, the slot 0 where the implementation registers the
        // PurchaseItem.
        super((Object) _bindingComponent, _root, 1);
        this.icon = icon;
        this.container = container;
        this.root = root;
    }

    @NonNull
    public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, R.layout.item_sku, null, false, component);
    }
}
