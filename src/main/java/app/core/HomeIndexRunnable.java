/*
 * Runnable posted for HomeFragment with a fixed position. Variant 0 writes i_2.d(position) into
 * textView2. Variants 1 and 2, and any other value, all call playVideoAt(position). All fields are
 * set at construction, so the runnable needs no other state when it runs later.
 */
package app.core;

import com.norletor.video.shorts.databinding.FragmentHomeBinding;

public final class HomeIndexRunnable implements Runnable {
    public final int variant;

    public final HomeFragment fragment;

    public final int position;

    public HomeIndexRunnable(HomeFragment homeFragment, int position, int variant) {
        super();
        this.variant = variant;
        this.fragment = homeFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        int position = this.position;
        HomeFragment fragment = this.fragment;
        // Only variant 0 touches the view binding; every other value goes through playVideoAt.
        switch (variant) {
            case 0:
                ((FragmentHomeBinding) fragment.getBinding()).textView2.setText(
                        com.facebook.appevents.i_2.d(position)
                );
                break;

            case 1: {
                int stable = HomeFragment.$stable;
                fragment.playVideoAt(position);
                break;
            }

            case 2: {
                int stable = HomeFragment.$stable;
                fragment.playVideoAt(position);
                break;
            }

            default: {
                int stable = HomeFragment.$stable;
                fragment.playVideoAt(position);
                break;
            }
        }

    }

}
