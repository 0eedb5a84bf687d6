package app.platform;

import android.os.Build;

/**
 * Constants of the platform the app runs on: value is its API level.
 */
public final class PlatformConstants {
    public static final Integer value = Build.VERSION.SDK_INT;

    private PlatformConstants() {
    }
}
