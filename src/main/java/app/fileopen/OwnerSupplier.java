/*
 * Zero-argument call bound to one UserIndexActivity. It returns createRecommendDao for kind 0,
 * provideUserDao for kind 1, and createTimerTask for any other kind.
 */
package app.fileopen;

import app.function.ZeroArgSupplier;

public final class OwnerSupplier implements ZeroArgSupplier {
    public final int kind;
    public final UserIndexActivity owner;

    public OwnerSupplier(UserIndexActivity userIndexActivity, int kind) {
        this.kind = kind;
        this.owner = userIndexActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return UserIndexActivity.createRecommendDao(owner);

            case 1:
                return UserIndexActivity.provideUserDao(owner);

            default:
                return UserIndexActivity.createTimerTask(owner);
        }
    }
}
