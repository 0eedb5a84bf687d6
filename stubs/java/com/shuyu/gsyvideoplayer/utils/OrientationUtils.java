// Stand-in for GSYVideoPlayer (not served): OrientationUtils. resolveByClick turns the activity between
// portrait and landscape; isLand is 1 while it is landscape, 0 otherwise. releaseListener lets go of the
// activity.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private int isLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public int getIsLand() {
        return isLand;
    }

    public void resolveByClick() {
        if (activity == null) return;
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
        }
    }

    public void releaseListener() {
        activity = null;
    }
}
