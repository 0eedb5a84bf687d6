/*
 * Supplies objects for the shorts home fragment, chosen by $r8$classId. Id 0 gives a pager adapter
 * that starts with an empty list plus the fragment's SKU list and parent activity. Id 1 gives the
 * subscription success dialog with a null second argument, and any other id gives the subscription
 * failure dialog.
 */
package app.core;

import com.norletor.video.shorts.adapter.ShortsVpAdapter;

import java.util.ArrayList;

import app.ui.DialogFactory;
import app.function.ZeroArgSupplier;

public final class ShortsAdapterFactory implements ZeroArgSupplier {
    public final int $r8$classId;
    public final ShortsHomeFragment owner;

    public ShortsAdapterFactory(ShortsHomeFragment shortsHomeFragment, int i2) {
        this.$r8$classId = i2;
        this.owner = shortsHomeFragment;
    }

    @Override // functions.ZeroArgSupplier
    public final Object invoke() {
        int i2 = this.$r8$classId;
        ShortsHomeFragment shortsHomeFragment = this.owner;
        switch (i2) {
            case 0:
                // A new ArrayList is created on each call, so every invocation yields a separate
                // adapter that starts empty.
                return new ShortsVpAdapter(new ArrayList(), shortsHomeFragment.getSkuList(), shortsHomeFragment.getParentActivity());
            case 1:
                DialogFactory dialogFactory = DialogFactory.INSTANCE;
                return DialogFactory.createSubSuccessDialog(shortsHomeFragment.getParentActivity(), null);
            default:
                DialogFactory dialogFactory2 = DialogFactory.INSTANCE;
                return DialogFactory.createSubsFailedDialog(shortsHomeFragment.getParentActivity());
        }
    }
}
