// Stand-in for Google Mobile Ads (not served): shared plumbing of the placeholder ads. Loads answer on
// the main looper, a full-screen ad is a full-screen dialog with a close control, and every impression
// is paid with a value of zero.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAds {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAds() {
    }

    /** Callbacks arrive on the main looper, after the caller's current work, as a real load would. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** A load fails only for a missing unit id; any other id gets a placeholder ad. */
    public static LoadAdError checkAdUnit(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(1, "Invalid request: missing ad unit id", DOMAIN);
        }
        return null;
    }

    /** The paid event of a placeholder impression: zero micros, precision unknown. */
    public static AdValue zeroValue() {
        return new AdValue(0, "USD", 0L);
    }

    public interface FullScreenSession {
        void onShown();

        void onClicked();

        void onDismissed();
    }

    /**
     * Shows a full-screen placeholder over the activity. Tapping the body counts as an ad click; the
     * close control or back dismisses it. Returns an error when the activity cannot show it.
     */
    public static AdError showFullScreen(Activity activity, String label, final FullScreenSession session) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return new AdError(1, "The activity is not able to show the ad", DOMAIN);
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        TextView body = new TextView(activity);
        body.setText(label);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> session.onClicked());
        root.addView(body, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("\u00d7");
        close.setContentDescription("Close ad");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> session.onDismissed());
        dialog.show();
        session.onShown();
        return null;
    }
}
