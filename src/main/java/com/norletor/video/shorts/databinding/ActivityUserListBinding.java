/*
 * Holds typed references to the user list screen's back button, content container, two lists and
 * state layout, with the click listener as its only bindable variable. inflate creates the binding
 * from R.layout.activity_user_list with no parent. The concrete subclass decides how the listener
 * is applied.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.norletor.video.shorts.R;

public abstract class ActivityUserListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerRecommend;

    @NonNull
    public final RecyclerView recyclerUser;

    @NonNull
    public final StateLayout stateLayout;

    public View.OnClickListener mOnClickListener;

    public ActivityUserListBinding(DataBindingComponent component, View view,
            ImageView backImage, LinearLayout contentLayout, RecyclerView recyclerRecommend,
            RecyclerView recyclerUser, StateLayout stateLayout) {
        // Zero observed fields, so changes reach this binding only through the listener setter.
        super((Object) component, view, 0);
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.recyclerRecommend = recyclerRecommend;
        this.recyclerUser = recyclerUser;
        this.stateLayout = stateLayout;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, null, false, defaultComponent);
    }
}
