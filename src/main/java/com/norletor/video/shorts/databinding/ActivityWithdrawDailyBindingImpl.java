/*
 * Connects one click listener to the back icon and the withdrawal action view of the
 * activity_withdraw_daily layout. The constructor maps the inflated tree into a 19-slot array,
 * fills the base fields from it and calls invalidateAll, so the first pass binds the listener.
 * setOnclickListener records its change as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the same lock, then reapplies the
 * listener when bit 0x2 or 0x4 is set.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

import app.settings.AppWallet;

public class ActivityWithdrawDailyBindingImpl extends ActivityWithdrawDailyBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 3 are not
     * listed: they hold the root and the views this class binds, which are located by the tags the
     * layout gives them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawal_rules, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tip_card, 6);
        sViewsWithIds.put(R.id.bonus_activated_tip, 7);
        sViewsWithIds.put(R.id.daily_withdrawal_amount_tip, 8);
        sViewsWithIds.put(R.id.fg_layer, 9);
        sViewsWithIds.put(R.id.daily_cards, 10);
        sViewsWithIds.put(R.id.progress_container, 11);
        sViewsWithIds.put(R.id.amount_tip, 12);
        sViewsWithIds.put(R.id.amount_tip_top, 13);
        sViewsWithIds.put(R.id.amount_tip_bottom, 14);
        sViewsWithIds.put(R.id.intro_progress, 15);
        sViewsWithIds.put(R.id.progress_withdrawal, 16);
        sViewsWithIds.put(R.id.tip_progress, 17);
        sViewsWithIds.put(R.id.text_withdraw_tip, 18);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x4, the
     * full-rebind bit, before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityWithdrawDailyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 19 is the slot count, one more than the highest index in sViewsWithIds (18).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityWithdrawDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included rules layout sits in slot 4. If no view was mapped there, withdrawalRules
        // is left null rather than failing.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[10]
            , (BLTextView) bindings[8]
            , (LinearProgressIndicator) bindings[16]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[5]
            , (BLTextView) bindings[3]
            , bindings[4] != null ? LayoutWithdrawalRulesBinding.bind((View) bindings[4]) : null
            );
        // mapped views that are not kept as fields; only their types are checked
        BLConstraintLayout amountTipLayout = (BLConstraintLayout) bindings[12];
        BLFrameLayout amountTipBottomLayout = (BLFrameLayout) bindings[14];
        BLFrameLayout amountTipTopLayout = (BLFrameLayout) bindings[13];
        ImageView fgLayer = (ImageView) bindings[9];
        TextView introProgressText = (TextView) bindings[15];
        BLConstraintLayout progressLayout = (BLConstraintLayout) bindings[11];
        // mapBindings has already read the tags on these views, so they are reset to null.
        this.backIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.withdrawalAction.setTag(null);
        // Stores this binding as the root's tag, so the library can hand back the same binding for
        // that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which attaches the
        // listener even if it is still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps writes to mDirtyFlags from setters on other threads from racing with
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-rebind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            // accepted, but not used by this layout
            AppWallet wallet = (AppWallet) variable;
        }
        else if (10 == variableId) {
            // Goes through the setter so the dirty bit and the rebind request happen, not just the
            // field write.
            setOnclickListener((View.OnClickListener) variable);
        }
        else {
            // Ids this layout does not handle return false, so the caller can tell the variable
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclickListener(@Nullable View.OnClickListener Onclicklistener) {
        this.clickListener = Onclicklistener;
        synchronized(this) {
            // Bit 0x2 marks only the listener as changed. executeBindings tests it together with
            // the 0x4 full-rebind bit.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks under id 10, the same id that setVariable routes to this
        // setter.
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
        // Copying and clearing the flags inside one lock means a setter that runs after this point
        // sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A setter running between the snapshot and this read can make the field newer than the
        // bits taken. That setter's own rebind then repeats the same assignment.
        View.OnClickListener onclickListener = this.clickListener;
        // 0x6 covers both the listener bit 0x2 and the full-rebind bit 0x4. For example, after
        // setOnclickListener alone the flags are 0x2, and both views receive the listener; a null
        // listener clears the previous one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backIcon.setOnClickListener(onclickListener);
            this.withdrawalAction.setOnClickListener(onclickListener);
        }
    }
}
