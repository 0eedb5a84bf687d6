/*
 * Runnable for HomeFragment. Variant 0 starts playback at the first page by calling
 * playVideoAt(0). Any other variant sets textView2 to the open_it string resource.
 */
package app.core;

import com.norletor.video.shorts.R;
import com.norletor.video.shorts.databinding.FragmentHomeBinding;

public final class HomeRefreshRunnable implements Runnable {
    public final int variant;

    public final HomeFragment fragment;

    public HomeRefreshRunnable(HomeFragment homeFragment, int variant) {
        super();
        this.variant = variant;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        HomeFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                int stable = HomeFragment.$stable;
                fragment.playVideoAt(0);
                break;

            default:
                ((FragmentHomeBinding) fragment.getBinding()).textView2.setText(fragment.getString(R.string.open_it));
                break;
        }
    }
}
