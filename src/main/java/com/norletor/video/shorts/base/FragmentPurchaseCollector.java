/*
 * Collects values from a Kotlin flow for a navigation fragment, in one of two roles fixed by kind.
 * As a purchase-list collector it refreshes the stored subscriber flag and then hands the list to
 * the fragment. As a state collector it forwards a boolean. Each emit finishes at once and returns
 * Unit.
 */
package com.norletor.video.shorts.base;

import com.norletor.video.shorts.manager.billing.BillingProduct;

import app.settings.UserPrefs;

import app.log.ResponseLogger;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class FragmentPurchaseCollector implements FlowCollector {
    public final int kind;
    public final BaseNavFragment fragment;

    public FragmentPurchaseCollector(BaseNavFragment baseNavFragment, int i) {
        this.kind = i;
        this.fragment = baseNavFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // kind 0 receives the purchase list, any other kind the purchase state
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // An empty list clears the subscriber flag and skips the fragment callback
                // entirely.
                if (list.isEmpty()) {
                    UserPrefs.instance.setSubsUser(false);
                } else {
                    list.toString();
                    ResponseLogger.INSTANCE.traceCallSite(12);
                    BaseNavFragment baseNavFragment = this.fragment;
                    boolean isPurchased = baseNavFragment.getBillingViewModel().isPurchased(BillingProduct.SUB_WEEKLY);
                    // The flag ends true if weekly, monthly or yearly is purchased; the checks
                    // stop at the first true one and ask the billing view model, not the emitted
                    // list.
                    boolean z = true;
                    if (!isPurchased && !baseNavFragment.getBillingViewModel().isPurchased(BillingProduct.SUB_MONTHLY) && !baseNavFragment.getBillingViewModel().isPurchased(BillingProduct.SUB_YEARLY)) {
                        z = false;
                    }
                    ResponseLogger.INSTANCE.traceCallSite(12);
                    // The flag is stored before onPurchasesQuery runs, so the fragment already
                    // sees the updated value.
                    UserPrefs.instance.setSubsUser(z);
                    baseNavFragment.onPurchasesQuery(list);
                }
                return Unit.INSTANCE;
            default:
                // The value must be a non-null Boolean; a null would throw on unboxing.
                this.fragment.onPurchasesState(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
