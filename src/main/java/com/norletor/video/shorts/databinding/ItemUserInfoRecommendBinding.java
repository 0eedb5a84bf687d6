/*
 * Base binding for the item_user_info_recommend layout. It holds the follow icon ImageView, the
 * root LinearLayout and the User that a subclass binds. inflate uses the default
 * DataBindingComponent and inflates without a parent. Unlike the other user bindings, its
 * constructor takes the root view first and the component last.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;

import app.db.entity.User;

public abstract class ItemUserInfoRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView followIcon;

    public final LinearLayout root;

    public User mUser;

    public ItemUserInfoRecommendBinding(View _root, ImageView followIcon, LinearLayout root,
        DataBindingComponent _bindingComponent) {
        // The trailing 0 means no observable slots are reserved at this level.
        super((Object) _bindingComponent, _root, 0);
        this.root = root;
        // followIcon is @NonNull, so the layout must supply this view.
        this.followIcon = followIcon;
    }

    @NonNull
    public static ItemUserInfoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<ItemUserInfoRecommendBinding>inflateInternal(inflater, R$layout.item_user_info_recommend, null, false, defaultComponent);
    }
}
