/*
 * Pairs popup lifecycle hooks with player control. For the home fragment (ids 0 and 1) and the
 * discover play activity (the default), prepare resumes the video and release pauses it. Id 0 and
 * the default also set a host flag, blocked or ad-showing: false in prepare and true in release.
 * Id 2 differs: prepare calls scheduleReminder on the home fragment, and release increments a
 * stored sign interval count.
 */
package app.core;

import kotlin.reflect.KProperty;
import popup.PopupLifecycleCallback;
import app.settings.SpinCounter;
import app.settings.UserPrefs;
import app.storage2.MmkvDelegate;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class PlayerLifecycleTask extends PopupLifecycleCallback {
    public final int $r8$classId;
    public final Object target;

    /**
     * The target must be a HomeFragment for ids 0 to 2 and a DiscoverPlayActivity for any other
     * id, or the casts throw ClassCastException.
     */
    public PlayerLifecycleTask(Object obj, int i2) {
        this.$r8$classId = i2;
        this.target = obj;
    }

    @Override // app.serialization.TypeUtils
    public final void prepare() {
        BaseVideoView baseVideoView;
        int i2 = this.$r8$classId;
        Object obj = this.target;
        switch (i2) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) obj;
                homeFragment.setBlocked(false);
                // getVideoView is checked before use, so when no player is attached only the
                // blocked flag changes.
                if (homeFragment.getVideoView() != null) {
                    baseVideoView = homeFragment.getVideoView();
                    baseVideoView.resume();
                    return;
                }
                return;
            case 1:
                HomeFragment homeFragment2 = (HomeFragment) obj;
                // Id 1 resumes playback without touching the blocked flag.
                if (homeFragment2.getVideoView() != null) {
                    baseVideoView = homeFragment2.getVideoView();
                    baseVideoView.resume();
                    return;
                }
                return;
            case 2:
                HomeFragment homeFragment3 = (HomeFragment) obj;
                SpinCounter spinCounter = SpinCounter.instance;
                spinCounter.getClass();
                // Id 2 leaves the video alone in prepare; its only effect on the fragment is the
                // scheduleReminder call.
                if (spinCounter.getAdSpinCount() > 0) {
                    int i3 = HomeFragment.BOX_COIN_AMOUNT;
                    homeFragment3.scheduleReminder();
                    return;
                } else {
                    int i4 = HomeFragment.BOX_COIN_AMOUNT;
                    homeFragment3.scheduleReminder();
                    return;
                }
            default:
                DiscoverPlayActivity discoverPlayActivity = (DiscoverPlayActivity) obj;
                discoverPlayActivity.setAdShowing(false);
                if (discoverPlayActivity.getVideoView() != null) {
                    baseVideoView = discoverPlayActivity.getVideoView();
                    baseVideoView.resume();
                    return;
                }
                return;
        }
    }

    @Override // app.serialization.TypeUtils
    public final void release() {
        BaseVideoView baseVideoView;
        switch (this.$r8$classId) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // The blocked flag is set before pausing, the mirror of prepare, which clears it
                // before resuming.
                homeFragment.setBlocked(true);
                if (homeFragment.getVideoView() != null) {
                    baseVideoView = homeFragment.getVideoView();
                    baseVideoView.pause();
                    return;
                }
                return;
            case 1:
                HomeFragment homeFragment2 = (HomeFragment) this.target;
                if (homeFragment2.getVideoView() != null) {
                    baseVideoView = homeFragment2.getVideoView();
                    baseVideoView.pause();
                    return;
                }
                return;
            case 2:
                UserPrefs userPrefs = UserPrefs.instance;
                userPrefs.getClass();
                // Read-modify-write of signIntervalCount, so a stored 4 becomes 5.
                // Id 2 does nothing else on release.
                userPrefs.setSignIntervalCount(userPrefs.getSignIntervalCount() + 1);
                return;
            default:
                DiscoverPlayActivity discoverPlayActivity = (DiscoverPlayActivity) this.target;
                // setAdShowing(true) comes before pause, the reverse of prepare's order of
                // clearing the flag and then resuming.
                discoverPlayActivity.setAdShowing(true);
                if (discoverPlayActivity.getVideoView() != null) {
                    baseVideoView = discoverPlayActivity.getVideoView();
                    baseVideoView.pause();
                    return;
                }
                return;
        }
    }
}
