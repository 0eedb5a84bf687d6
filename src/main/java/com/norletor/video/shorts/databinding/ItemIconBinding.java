/*
 * Declares the binding type for the item_icon layout, with a LinearLayout container and an
 * IconTitleState variable. The constructor stores the resolved container and registers no observed
 * fields, and inflate builds the layout with the default component, without attaching it.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.IconTitleState;

import com.norletor.video.shorts.R;

public abstract class ItemIconBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout iconContainer;
    /**
     * Nothing in this class marks the binding dirty when this is written, so a direct write does
     * not refresh the views.
     */
    public IconTitleState mIconData;
    public ItemIconBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout iconContainer) {
        // Zero local fields means changes inside IconTitleState are not observed by this binding.
        super((Object) _bindingComponent, _root, 0);
        this.iconContainer = iconContainer;
    }
    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return (ItemIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_icon,
                null, false, bindingComponent);
    }
}
