/*
 * Binds one recommended-user list entry: a view model's icon URL, name and subscribed flag are
 * pushed to an avatar image, a name label, a badge and a subscribe button image. setVariable
 * stores the model and invalidateAll asks for a full refresh. Both set dirty bits and request a
 * rebind. executeBindings then takes and clears those bits under the object lock and writes the
 * views.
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

public class P2ItemUserInfoRecommendBindingImpl extends P2ItemUserInfoRecommendBinding {

    /**
     * Bit 0x1 marks a changed user variable and bit 0x2 a full refresh. The -1 start value is
     * overwritten with 0x2 by the constructor's invalidateAll, so the first pass fills every view.
     */
    public long dirtyFlags = -1L;

    public final RImageView avatar;
    public final ImageView badge;
    public final RTextView nameText;

    public P2ItemUserInfoRecommendBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills five slots, matching the casts below: index 0 is the root layout, 1
        // the avatar, 2 the badge, 3 the name label and 4 the subscribe button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private P2ItemUserInfoRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (LinearLayout) objs[0], (ImageView) objs[4]);
        // Clears the layout tags that the view lookup relied on.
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
            // The field is copied and zeroed in one locked step, so a setVariable arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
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
            // With a null user every value keeps its default: no icon URL, no name and not
            // subscribed. The badge is then hidden and the add drawable is shown.
            if (user != null) {
                userIconUrl = user.iconUrl;
                userName = user.name;
                userIsSubscribe = user.subscribed;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userIsSubscribe ? 0x28L : 0x14L;
            }

            // Example: subscribed true gives a VISIBLE badge and p2_nic_sub_success on the button;
            // false gives GONE and p2_nic_sub_add.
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
        // Only variable id 2 is accepted. Any other id returns false so the caller knows it was
        // not handled, and a value of another type fails the cast.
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
