/*
 * Static initializer that sets INIT_MARKER and, on the way, makes PlatformConstants load before
 * TimeConstants finishes initializing.
 */
package app.time;

import app.platform.PlatformConstants;

public abstract class TimeConstants {
    // 仅用于触发类初始化
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
        // 确保 PlatformConstants 已初始化
        Integer platformValue = PlatformConstants.value;
    }
}
