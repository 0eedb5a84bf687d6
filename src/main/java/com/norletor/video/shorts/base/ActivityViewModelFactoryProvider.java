/*
 * Wraps an activity as a no-argument Kotlin function that returns the activity's default ViewModel
 * provider factory, read anew on each invoke rather than captured at construction.
 */
package com.norletor.video.shorts.base;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryProvider implements Function0 {
    public final BaseActivity activity;

    public ActivityViewModelFactoryProvider(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
