/*
 * Fills a user row from one User: loadAvatar gets the avatar link, the RTextView gets the name,
 * and an ImageView is visible only for subscribed users. The User is held without a listener.
 * setVariable sets dirty bit 0x1 and invalidateAll sets 0x2, so a change inside the same object
 * shows only after one of these calls. executeBindings takes and clears the bits under the lock,
 * then writes all three views in one pass.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import app.db.entity.User;

import app.image.ViewExtKt;

public class ItemUserBindingImpl extends ItemUserBinding {

    // views
    public final RImageView mboundView1;
    public final ImageView mboundView2;
    public final RTextView mboundView3;

    public ItemUserBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The four mapped slots are the root LinearLayout at 0, the avatar at 1, the subscription
        // icon at 2 and the name text at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            );
        this.root.setTag(null);
        this.mboundView1 = (RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The initial full bind shows an empty name and a hidden icon until a user is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings treats bits 0x1 and 0x2
                // alike.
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
        // Variable id 6 is the only one handled, and other ids return false. The User is stored
        // without updateRegistration, so it is not observed.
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
        // No slots are registered, so every field change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a concurrent setVariable from being lost.
            // Its bit survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUserName = null;
        // A single read of mUser keeps the avatar, name and icon consistent within one pass.
        User user = mUser;
        java.lang.String userAvatarLink0 = null;
        int boolUserSubscribedViewVISIBLEViewGONE = 0;
        boolean userSubscribed = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // If user is null the locals keep their defaults: null link, null name and
                // subscribed false, which hides the icon.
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
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (user.subscribed) ? (View.VISIBLE) : (View.GONE)
                boolUserSubscribedViewVISIBLEViewGONE = ((userSubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.loadAvatar(this.mboundView1, userAvatarLink0);
            // Example: an unsubscribed user gets GONE, which removes the icon from the layout
            // instead of leaving a gap.
            this.mboundView2.setVisibility(boolUserSubscribedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, userUserName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
