/*
 * Binds a User to a recommendation row: avatar through loadAvatar, name text, an ImageView shown
 * only when subscribed, and followIcon swapped between two drawables by subscription state. The
 * User is not observed. setVariable sets dirty bit 0x1, invalidateAll sets 0x2, and onFieldChange
 * handles nothing, so edits inside the same User need one of those calls to show. executeBindings
 * takes and clears the bits under the lock and writes all four views in one pass.
 */
package com.norletor.video.shorts.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norletor.video.shorts.R$drawable;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import app.db.entity.User;

import app.image.ViewExtKt;

public class ItemUserInfoRecommendBindingImpl extends ItemUserInfoRecommendBinding {

    // views
    public final RImageView mboundView1;
    public final ImageView mboundView2;
    public final RTextView mboundView3;

    public ItemUserInfoRecommendBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots are mapped: 0 is the root LinearLayout, 1 to 3 are the avatar, subscription
        // icon and name, and 4 is followIcon, which is passed up to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemUserInfoRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , bindingComponent
            );
        this.root.setTag(null);
        // followIcon's tag is cleared like the others because it is found through the same
        // mapping.
        this.followIcon.setTag(null);
        this.mboundView1 = (RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first full bind runs with no user, so followIcon starts as nic_sub_add and the
        // subscription icon is hidden.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind. Overwriting a pending 0x1 loses nothing because
                // both bits run the same code.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled and other ids return false. The User is stored without a listener.
        if (6 == variableId) {
            this.mUser = (User) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to match, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a change made while
            // binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable followIconFollowIconAndroidDrawableNicSubAddFollowIconAndroidDrawableNicSubSuccess = null;
        int boolUserSubscribedViewVISIBLEViewGONE = 0;
        java.lang.String userUserName = null;
        // Reading mUser once keeps the drawable, visibility, avatar and name from mixing two
        // users.
        User user = mUser;
        java.lang.String userAvatarLink0 = null;
        boolean userSubscribed = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user binds like an unsubscribed one with null avatar link and name.
                if (user != null) {
                    // read user.avatarLink
                    userAvatarLink0 = user.getAvatarLink();
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.subscribed
                    userSubscribed = user.getSubscribed();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(userSubscribed) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read (user.subscribed) ? (View.VISIBLE) : (View.GONE)
                boolUserSubscribedViewVISIBLEViewGONE = ((userSubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read AppCompatResources.getDrawable(followIcon.getContext(), user.subscribed ? @drawable/nic_sub_success : @drawable/nic_sub_add)
                followIconFollowIconAndroidDrawableNicSubAddFollowIconAndroidDrawableNicSubSuccess = AppCompatResources.getDrawable(followIcon.getContext(), userSubscribed ? R$drawable.nic_sub_success : R$drawable.nic_sub_add);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable is resolved again with followIcon's context on every pass. Example:
            // subscribed=true shows nic_sub_success and a VISIBLE icon, and false shows
            // nic_sub_add and a GONE icon.
            ImageViewBindingAdapter.setImageDrawable(this.followIcon, followIconFollowIconAndroidDrawableNicSubAddFollowIconAndroidDrawableNicSubSuccess);
            ViewExtKt.loadAvatar(this.mboundView1, userAvatarLink0);
            this.mboundView2.setVisibility(boolUserSubscribedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, userUserName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
