/*
 * Zero-argument factory that builds a repository from the held Application: kind 0 returns
 * HomeViewModel.createHomeRepo, and any other kind returns UserViewModel.createUserRepo.
 */
package app.fileopen;

import android.app.Application;

import app.function.ZeroArgSupplier;

public final class ApplicationSupplier implements ZeroArgSupplier {
    public final int kind;
    public final Application application;

    public ApplicationSupplier(Application application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeViewModel.createHomeRepo(this.application);

            default:
                return UserViewModel.createUserRepo(this.application);
        }
    }
}
