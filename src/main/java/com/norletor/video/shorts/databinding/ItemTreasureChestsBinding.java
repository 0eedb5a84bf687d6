/*
 * Base binding for the treasure chest item layout. It holds the label TextView and the ChestData
 * variable that a subclass binds. inflate uses the default DataBindingComponent and inflates
 * without a parent, leaving inflateInternal to choose the binding class for that layout id.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;

import app.model2.ChestData;

public abstract class ItemTreasureChestsBinding extends ViewDataBinding {
    public ChestData mItem;

    @NonNull
    public final TextView label;

    public ItemTreasureChestsBinding(DataBindingComponent _bindingComponent, View _root, TextView label) {
        // The trailing 0 is the local observable count, so this level reserves no listener slots.
        super((Object) _bindingComponent, _root, 0);
        this.label = label;
    }

    @NonNull
    public static ItemTreasureChestsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Any missing view or mismatched root surfaces from inflateInternal rather than here.
        return ViewDataBinding.<ItemTreasureChestsBinding>inflateInternal(inflater, R$layout.item_treasure_chests, null, false, defaultComponent);
    }
}
