/*
 * Applies the coin type and a click listener to the activity_withdraw_new layout. The constructor
 * maps the inflated tree into a 12-slot array, fills the base fields and calls invalidateAll.
 * setCoinType sets bit 0x2, setOnclickListener sets bit 0x4 and invalidateAll sets bit 0x8, and
 * each requests a rebind. executeBindings takes and clears the bits under a lock. It picks the
 * card background and balance icon from the coin type when 0x2 or 0x8 is set, and sets the
 * listener on the back icon and login button when 0x4 or 0x8 is set.
 */
package com.norletor.video.shorts.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;

import app.settings.AppWallet;

public class ActivityWithdrawNewBindingImpl extends ActivityWithdrawNewBinding {

    /**
     * Slots 5 to 11 come from view ids. Slots 0 to 4 hold the root and the views this class binds,
     * which are located by their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawal_rules, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.tv_coin_count, 9);
        sViewsWithIds.put(R.id.not_login_tip, 10);
        sViewsWithIds.put(R.id.withdrawal_products, 11);
    }

    /**
     * Every bit is set until the constructor's invalidateAll overwrites it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityWithdrawNewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 slots: the highest mapped index, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityWithdrawNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the included rules layout; an empty slot leaves withdrawalRules null.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (RImageView) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (BLTextView) bindings[8]
            , (RecyclerView) bindings[11]
            , bindings[5] != null ? LayoutWithdrawalRulesBinding.bind((View) bindings[5]) : null
            );
        // Tags on the views located by tag are reset to null once mapBindings has read them.
        this.backIcon.setTag(null);
        this.coinCard.setTag(null);
        this.coinIcon.setTag(null);
        this.loginButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the coin type 0 drawables and the current listener are
        // applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including 0x8 from construction, reports work still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value that is not an AppWallet throws ClassCastException here, even though it
        // is then dropped.
        if (17 == variableId) {
            // accepted, but not used by this layout
            AppWallet wallet = (AppWallet) variable;
        }
        else if (15 == variableId) {
            // Unboxing means a null variable throws NullPointerException and a non-Integer throws
            // ClassCastException, instead of being ignored.
            setCoinType((Integer) variable);
        }
        else if (10 == variableId) {
            setOnclickListener((View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false and leave the flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCoinType(int CoinType) {
        this.coinType = CoinType;
        synchronized(this) {
            // 0x2 marks the coin type as changed; only the drawable block tests it.
            mDirtyFlags |= 0x2L;
        }
        // Property id 15 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setOnclickListener(@Nullable View.OnClickListener Onclicklistener) {
        this.clickListener = Onclicklistener;
        synchronized(this) {
            // 0x4 marks the listener as changed; only the listener block tests it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under one lock means a setter that runs afterwards keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int coinType = this.coinType;
        View.OnClickListener onclickListener = this.clickListener;
        Drawable androidxAppCompatResourcesGetDrawableCoinCardContextRDrawableBgCardGoldCoinCoinCardContextRDrawableBgCardPaperCoin = null;
        boolean coinTypeEqualsGold = false;
        Drawable androidxAppCompatResourcesGetDrawableCoinIconContextRDrawableIcBalanceGoldCoinsCoinIconContextRDrawableIcBalancePaperCoins = null;

        // 0xa is the coin-type bit 0x2 plus the full-rebind bit 0x8. Example: setCoinType(1) alone
        // leaves the flags at 0x2. This block then runs, coinType != 0 picks bg_card_paper_coin
        // and ic_balance_paper_coins, and the listener block below, which tests 0xc, is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                // read coinType == 0
                coinTypeEqualsGold = (coinType) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(coinTypeEqualsGold) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
                // Each drawable is loaded through AppCompatResources with the target view's own
                // context, so it resolves against that view's context.
                androidxAppCompatResourcesGetDrawableCoinCardContextRDrawableBgCardGoldCoinCoinCardContextRDrawableBgCardPaperCoin = AppCompatResources.getDrawable(coinCard.getContext(), coinTypeEqualsGold ? R.drawable.bg_card_gold_coin : R.drawable.bg_card_paper_coin);
                androidxAppCompatResourcesGetDrawableCoinIconContextRDrawableIcBalanceGoldCoinsCoinIconContextRDrawableIcBalancePaperCoins = AppCompatResources.getDrawable(coinIcon.getContext(), coinTypeEqualsGold ? R.drawable.ic_balance_gold_coins : R.drawable.ic_balance_paper_coins);
        }
        // 0xc is the listener bit 0x4 plus the full-rebind bit 0x8. A null listener clears the
        // previous one on both views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backIcon.setOnClickListener(onclickListener);
            this.loginButton.setOnClickListener(onclickListener);
        }
        // Uses the same 0xa mask as the block that loads the drawables, so the null initial values
        // are never applied when that block was skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.coinCard, androidxAppCompatResourcesGetDrawableCoinCardContextRDrawableBgCardGoldCoinCoinCardContextRDrawableBgCardPaperCoin);
            ImageViewBindingAdapter.setImageDrawable(this.coinIcon, androidxAppCompatResourcesGetDrawableCoinIconContextRDrawableIcBalanceGoldCoinsCoinIconContextRDrawableIcBalancePaperCoins);
        }
    }
}
