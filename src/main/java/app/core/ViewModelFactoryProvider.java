/*
 * Defers reading the main activity's default ViewModelProvider factory until invoke is called,
 * rather than when the supplier is created.
 */
package app.core;

import app.function.ZeroArgSupplier;

public final class ViewModelFactoryProvider implements ZeroArgSupplier {
    public final MainActivity activity;

    public ViewModelFactoryProvider(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // functions.ZeroArgSupplier
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
