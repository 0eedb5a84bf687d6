/*
 * Abstract binding for a collect-list row that keeps the item being shown and the row's icon view;
 * inflate builds the p2_item_collect layout through the data-binding library and returns it
 * detached from any parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;
import com.ruffian.library.widget.RImageView;

import collect.CollectItem;

public abstract class P2ItemCollectBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setVariable under id 2 and read when bindings run; may be null.
     */
    public CollectItem mItemData;
    public final RImageView collectIcon;
    public P2ItemCollectBinding(DataBindingComponent _bindingComponent, View _root, RImageView collectIcon) {
        super(_bindingComponent, _root, 0);
        this.collectIcon = collectIcon;
    }
    @NonNull()
    public static P2ItemCollectBinding inflate(@NonNull() LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (P2ItemCollectBinding) ViewDataBinding.inflateInternal(inflater, R$layout.p2_item_collect, null, false, defaultComponent);
    }
}
