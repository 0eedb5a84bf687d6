// Stand-in for the logging helpers R8 merged into the package "eb" (not served): android.util.Log under
// the tag "VideoSDK".
package eb

import android.util.Log

private const val TAG = "VideoSDK"

object LogUtil {
    @JvmStatic fun log(msg: String?) { Log.i(TAG, msg.toString()) }
    @JvmStatic fun d(msg: String?) { Log.d(TAG, msg.toString()) }
}

object Logger {
    @JvmStatic fun e(msg: String?) { Log.e(TAG, msg.toString()) }
    @JvmStatic fun w(msg: String?) { Log.w(TAG, msg.toString()) }
}
