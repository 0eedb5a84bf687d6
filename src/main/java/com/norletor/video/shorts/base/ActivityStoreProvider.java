/*
 * Wraps an activity as a no-argument Kotlin function that reads one of two of its view-model
 * values on each invoke, chosen by the kind fixed at construction.
 */
package com.norletor.video.shorts.base;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    /**
     * Only the activity reference is kept, so each invoke returns the value the activity holds at
     * call time.
     */
    public ActivityStoreProvider(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 supplies the ViewModelStore, any other kind the creation extras
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
