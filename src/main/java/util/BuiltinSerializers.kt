package util

import android.app.Activity
import android.view.View

/**
 * View helpers of the layout listeners (AppUtils.registerLayoutListener).
 */
object BuiltinSerializers {
    /** The root view of the activity's window, or null without an activity or window. */
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
