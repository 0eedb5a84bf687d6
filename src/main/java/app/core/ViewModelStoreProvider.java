/*
 * Returns the main activity's ViewModelStore for id 0 and its default CreationExtras for any other
 * id, each read at call time. Together with ViewModelFactoryProvider, these supply the store,
 * factory and extras that a ViewModel lookup uses.
 */
package app.core;

import app.function.ZeroArgSupplier;

public final class ViewModelStoreProvider implements ZeroArgSupplier {
    public final int $r8$classId;
    public final MainActivity activity;

    public ViewModelStoreProvider(MainActivity mainActivity, int i2) {
        this.$r8$classId = i2;
        this.activity = mainActivity;
    }

    @Override // functions.ZeroArgSupplier
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
