/*
 * Runnable for DiscoverPlayActivity. Variant 0 sets the tvBox2Timer text from i_2.d(position).
 * Every other variant calls playVideoAt on the activity with the stored position.
 */
package app.core;

import com.norletor.video.shorts.databinding.ActivityDiscoverPlayBinding;

public final class DiscoverPlayTask implements Runnable {
    public final int variant;

    public final DiscoverPlayActivity activity;

    public final int position;

    public DiscoverPlayTask(DiscoverPlayActivity activity, int position, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
        this.position = position;
    }


    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                DiscoverPlayActivity target = this.activity;
                ((ActivityDiscoverPlayBinding) target.getBinding()).tvBox2Timer.setText(com.facebook.appevents.i_2.d(this.position));
                break;

            case 1:
                DiscoverPlayActivity target1 = this.activity;
                // The activity is passed both as the receiver and as the first argument of
                // playVideoAt.
                target1.playVideoAt(target1, this.position);
                break;

            default:
                DiscoverPlayActivity target2 = this.activity;
                target2.playVideoAt(target2, this.position);
                break;
        }
    }
}
