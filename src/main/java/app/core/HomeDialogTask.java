/*
 * Runs a follow-up step for the home fragment. It posts a HomeIndexRunnable for the stored
 * position onto the view pager. Then, when isSubsUser2 is false and autoPlayEnabled is still
 * false, it calls p() on errorPopup and sets autoPlayEnabled, so later runs skip the popup. Id 0
 * and the other ids differ only in the id handed to HomeIndexRunnable, 2 or 3.
 */
package app.core;

import app.settings.UserPrefs;
import com.lxj.xpopup.core.BasePopupView;
import com.norletor.video.shorts.databinding.FragmentHomeBinding;
import kotlin.Unit;
import app.function.ZeroArgSupplier;

public final class HomeDialogTask implements ZeroArgSupplier {
    public final int $r8$classId;
    public final HomeFragment home;
    public final int position;

    /**
     * The second argument is the position and the third is the id.
     */
    public HomeDialogTask(HomeFragment homeFragment, int i2, int i3) {
        this.$r8$classId = i3;
        this.home = homeFragment;
        this.position = i2;
    }

    @Override // functions.ZeroArgSupplier
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                HomeFragment homeFragment = this.home;
                ((FragmentHomeBinding) homeFragment.getBinding()).viewPager.post(new HomeIndexRunnable(homeFragment, this.position, 2));
                if (!UserPrefs.instance.isSubsUser2() && !homeFragment.autoPlayEnabled) {
                    ((BasePopupView) homeFragment.errorPopup.getValue()).p();
                    homeFragment.autoPlayEnabled = true;
                }
                return Unit.INSTANCE;
            default:
                HomeFragment homeFragment2 = this.home;
                ((FragmentHomeBinding) homeFragment2.getBinding()).viewPager.post(new HomeIndexRunnable(homeFragment2, this.position, 3));
                if (!UserPrefs.instance.isSubsUser2() && !homeFragment2.autoPlayEnabled) {
                    ((BasePopupView) homeFragment2.errorPopup.getValue()).p();
                    homeFragment2.autoPlayEnabled = true;
                }
                return Unit.INSTANCE;
        }
    }
}
