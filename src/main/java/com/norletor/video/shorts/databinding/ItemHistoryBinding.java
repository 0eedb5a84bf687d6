/*
 * Declares the binding type for the item_history layout, which exposes its LinearLayout container
 * and a MediaFile variable. The constructor receives the container already resolved from the
 * subclass's bindings array and registers no observed fields. inflate uses the default component,
 * attaches nothing and casts the result to this type.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.db.entity.MediaFile;

import com.norletor.video.shorts.R;

public abstract class ItemHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    /**
     * Set through setVariable with id 6 so that the subclass marks itself dirty. A direct write is
     * not seen until the next rebind.
     */
    public MediaFile mItem;
    public ItemHistoryBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout container) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
    }
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The parent is null and attach is false, so the caller must attach the returned root.
        return (ItemHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history,
                null, false, bindingComponent);
    }
}
