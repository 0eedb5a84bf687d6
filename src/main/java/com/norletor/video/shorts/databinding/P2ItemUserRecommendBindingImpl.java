/*
 * Binds a user recommendation row: the user view model's icon URL, name and subscribed flag drive
 * the avatar, the name label, a badge's visibility and the subscribe button drawable. Dirty bits
 * set by setVariable or invalidateAll tell executeBindings whether to refresh. executeBindings
 * consumes those bits in one locked step and then writes all four views together.
 */
package com.norletor.video.shorts.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norletor.video.shorts.R$drawable;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import model.UserIndexViewModel;

import image.ImageLoader;

public class P2ItemUserRecommendBindingImpl extends P2ItemUserRecommendBinding {

    /**
     * Bit 0x1 records a new user variable and bit 0x2 a full refresh. The constructor's
     * invalidateAll replaces the -1 start value with 0x2.
     */
    public long dirtyFlags = -1L;

    public final RImageView avatar;
    public final ImageView badge;
    public final RTextView nameText;

    public P2ItemUserRecommendBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five binding slots are mapped from the root: 0 the layout, 1 the avatar, 2 the badge, 3
        // the name label, 4 the subscribe button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private P2ItemUserRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(
                bindingComponent,
                root,
                (LinearLayout) objs[0],
                (ImageView) objs[4]
        );

        // Removes the tags that were used to locate these views in the layout.
        rootLayout.setTag(null);
        subscribeButton.setTag(null);
        this.avatar = (RImageView) objs[1];
        this.avatar.setTag(null);
        this.badge = (ImageView) objs[2];
        this.badge.setTag(null);
        this.nameText = (RTextView) objs[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under the lock keeps a change made during this pass for the
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UserIndexViewModel user = this.user;

        Drawable userIsSubscribeJavaLangObjectP2NicSubSuccessP2NicSubAdd = null;
        int userIsSubscribeViewGONEViewVISIBLE = 0;
        String userIconUrl = null;
        String userName = null;
        boolean userIsSubscribe = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null user leaves the defaults, so the avatar loads a null URL, the name is null,
            // the badge is GONE and the add drawable is used.
            if (user != null) {
                userIconUrl = user.iconUrl;
                userName = user.name;
                userIsSubscribe = user.subscribed;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userIsSubscribe ? 0x28L : 0x14L;
            }

            // Example: a subscribed user shows the badge and p2_nic_sub_success; an unsubscribed
            // one hides the badge and shows p2_nic_sub_add.
            if (userIsSubscribe) {
                userIsSubscribeViewGONEViewVISIBLE = View.VISIBLE;
            } else {
                userIsSubscribeViewGONEViewVISIBLE = View.GONE;
            }

            userIsSubscribeJavaLangObjectP2NicSubSuccessP2NicSubAdd =
                    AppCompatResources.getDrawable(
                            subscribeButton.getContext(),
                            userIsSubscribe ? R$drawable.p2_nic_sub_success : R$drawable.p2_nic_sub_add
                    );
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written whenever either dirty bit is set; no view is refreshed on
            // its own.
            ImageViewBindingAdapter.setImageDrawable(this.subscribeButton, userIsSubscribeJavaLangObjectP2NicSubSuccessP2NicSubAdd);
            ImageLoader.loadImage(this.avatar, userIconUrl);
            this.badge.setVisibility(userIsSubscribeViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.nameText, userName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 2 is handled; other ids return false, and a non-UserIndexViewModel value throws
        // on the cast.
        if (2 == variableId) {
            this.user = (UserIndexViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
