/*
 * Base binding for the item_user layout. It exposes the root LinearLayout and holds the User that
 * a subclass binds into the row. inflate uses the default DataBindingComponent and a parentless
 * inflation.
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

import app.db.entity.User;

public abstract class ItemUserBinding extends ViewDataBinding {
    public final LinearLayout root;

    public User mUser;

    public ItemUserBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout root) {
        super((Object) _bindingComponent, _root, 0);
        // With zero local observable slots, nothing at this level registers listeners.
        this.root = root;
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R$layout.item_user, null, false, defaultComponent);
    }
}
