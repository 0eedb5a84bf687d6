/*
 * Base binding for the item_web layout. It exposes the root LinearLayout and holds the IconEntry
 * item that a subclass binds. inflate uses the default DataBindingComponent and inflates without a
 * parent, leaving inflateInternal to choose the binding class for the layout id.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;

import app.model2.IconEntry;

public abstract class ItemWebBinding extends ViewDataBinding {
    public final LinearLayout root;

    public IconEntry mItem;

    public ItemWebBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout root) {
        // The trailing 0 means this level reserves no slots for observing objects.
        super((Object) _bindingComponent, _root, 0);
        this.root = root;
    }

    @NonNull
    public static ItemWebBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<ItemWebBinding>inflateInternal(inflater, R$layout.item_web, null, false, defaultComponent);
    }
}
