// Stand-in for the logging helpers R8 merged into the package "logging" (not served): they write to
// android.util.Log under the tag "VideoSDK".
package logging

import android.util.Log

private const val TAG = "VideoSDK"

object LogUtil {
    @JvmStatic fun e(msg: String?) { Log.e(TAG, msg.toString()) }
    @JvmStatic fun warn(msg: String?) { Log.w(TAG, msg.toString()) }
}

object LogUtils {
    @JvmStatic fun e(msg: String?) { Log.e(TAG, msg.toString()) }
}

object Logger {
    @JvmStatic fun e(msg: String?) { Log.e(TAG, msg.toString()) }
    /** Notes that the numbered call site was reached (an error path of the caller). */
    @JvmStatic fun log(callSite: Int) { Log.d(TAG, "call site $callSite") }
}
