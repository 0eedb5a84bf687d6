/*
 * Provides two actions for the splash screen, chosen by $r8$classId. Id 0 builds a loading popup
 * with null and false arguments. Any other id requests one permission through XXPermissions and
 * hands the result to a PermissionAdCallback for the same activity.
 */
package app.core;

import kotlin.reflect.KProperty;
import app.ui.DialogFactory;

import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import app.function.ZeroArgSupplier;
import app.strings.StringDecoder;

public final class PermissionRequestTask implements ZeroArgSupplier {
    public final int $r8$classId;
    public final SplashActivity host;

    public PermissionRequestTask(SplashActivity splashActivity, int i2) {
        this.$r8$classId = i2;
        this.host = splashActivity;
    }

    @Override // functions.ZeroArgSupplier
    public final Object invoke() {
        int i2 = this.$r8$classId;
        SplashActivity splashActivity = this.host;
        switch (i2) {
            case 0:
                KProperty[] properties = SplashActivity.kProperties;
                return DialogFactory.createLoadingPopup(splashActivity, null, false);
            default:
                KProperty[] properties2 = SplashActivity.kProperties;
                // The permission name comes from StringDecoder at call time rather than from a
                // literal, and the callback gets the splash activity.
                XXPermissions.with(splashActivity).permission(StringDecoder.decode(-3710801859521L)).request(new PermissionAdCallback(splashActivity));
                return Unit.INSTANCE;
        }
    }
}
