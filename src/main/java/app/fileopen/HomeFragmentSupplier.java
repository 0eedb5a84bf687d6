/*
 * Zero-argument call bound to one HomeFragment, where kind selects one of six static HomeFragment
 * calls. Kinds 0 to 2 run openEmptyActivity, showUnSubsDialog and openSubscriptionsPage. Kinds 3
 * and 4 run createLoadingDialog and createUnSubsDialog. Any other kind runs createSubsTipsDialog.
 * The chosen call's result is returned unchanged.
 */
package app.fileopen;

import app.function.ZeroArgSupplier;

public final class HomeFragmentSupplier implements ZeroArgSupplier {
    public final int kind;
    public final HomeFragment owner;

    public HomeFragmentSupplier(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeFragment.openEmptyActivity(this.owner);

            case 1:
                return HomeFragment.showUnSubsDialog(this.owner);

            case 2:
                return HomeFragment.openSubscriptionsPage(this.owner);

            case 3:
                return HomeFragment.createLoadingDialog(this.owner);

            case 4:
                return HomeFragment.createUnSubsDialog(this.owner);

            default:
                return HomeFragment.createSubsTipsDialog(this.owner);
        }
    }
}
