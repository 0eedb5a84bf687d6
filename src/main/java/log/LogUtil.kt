/*
 * Logs error and debug messages to Logcat under one tag; a null message logs as "null".
 */
package log

import android.util.Log

/**
 * SDK日志 (tag "VideoSDK").
 */
object LogUtil {
    @JvmStatic fun e(msg: String?) { Log.e("VideoSDK", msg.toString()) }
    @JvmStatic fun d(msg: String?) { Log.d("VideoSDK", msg.toString()) }
}

object Logger {
    @JvmStatic fun logError(msg: String?) { Log.e("VideoSDK", msg.toString()) }
}
