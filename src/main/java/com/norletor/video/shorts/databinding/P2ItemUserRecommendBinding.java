/*
 * Abstract data-binding holder for the user recommendation item layout, exposing its root layout,
 * its subscribe button and the bound user view model. inflate creates the view tree through the
 * library's default component.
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

import model.UserIndexViewModel;

public abstract class P2ItemUserRecommendBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView subscribeButton;

    public UserIndexViewModel user;

    public P2ItemUserRecommendBinding(
            DataBindingComponent component,
            View root,
            LinearLayout rootLayout,
            ImageView subscribeButton
    ) {
        // The trailing 0 tells the base class that this layout watches no observable fields.
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
        this.subscribeButton = subscribeButton;
    }

    @NonNull
    public static P2ItemUserRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // A null parent with attach set to false returns a detached tree, so the caller must add
        // the root view to a container itself.
        return (P2ItemUserRecommendBinding)
                ViewDataBinding.inflateInternal(
                        inflater,
                        R$layout.p2_item_user_recommend,
                        null,
                        false,
                        component
                );
    }
}
