// The app's countdown text, R8-outlined into the Facebook SDK's appevents package (no class of that SDK):
// d formats a count of seconds as "mm:ss", or "h:mm:ss" from an hour on (90 -> "01:30",
// 3725 -> "1:02:05"); a negative count shows as "00:00".
package com.facebook.appevents;

import java.util.Locale;

public final class i_2 {
    private i_2() {
    }

    public static String d(int seconds) {
        int s = Math.max(0, seconds);
        int h = s / 3600;
        return h > 0
                ? String.format(Locale.US, "%d:%02d:%02d", h, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
