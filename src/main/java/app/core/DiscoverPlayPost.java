/*
 * Callback that defers playback in DiscoverPlayActivity. It posts a DiscoverPlayTask for the
 * stored position onto the view pager, using task variant 2 for variant 0 and task variant 3
 * otherwise, then returns Unit. Task variants 2 and 3 both reach DiscoverPlayTask's default
 * branch, which calls playVideoAt.
 */
package app.core;

import com.norletor.video.shorts.databinding.ActivityDiscoverPlayBinding;

import app.function.ZeroArgSupplier;
import kotlin.Unit;

public final class DiscoverPlayPost implements ZeroArgSupplier {
    public final int variant;

    public final DiscoverPlayActivity activity;

    public final int position;

    public DiscoverPlayPost(DiscoverPlayActivity activity, int position, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                DiscoverPlayActivity target = this.activity;
                ((ActivityDiscoverPlayBinding) target.getBinding()).viewPager.post(
                        new DiscoverPlayTask(target, this.position, 2)
                );
                break;

            default:
                DiscoverPlayActivity target1 = this.activity;
                ((ActivityDiscoverPlayBinding) target1.getBinding()).viewPager.post(
                        new DiscoverPlayTask(target1, this.position, 3)
                );
                break;
        }

        return Unit.INSTANCE;
    }
}
