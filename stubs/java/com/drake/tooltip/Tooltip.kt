// Stand-in for the Tooltip library (not served): the toast configuration the app sets and an
// action that cancels the toast shown last.
package com.drake.tooltip

import android.widget.Toast

object a_2 {
    /** the toast style the app installs (read by the app's own toast helper) */
    @JvmField
    var c: Any? = null

    /** the toast shown last */
    @JvmField
    var a: Toast? = null
}

/** Cancels the toast shown last. */
class b_2 : () -> Unit {
    override fun invoke() {
        a_2.a?.cancel()
        a_2.a = null
    }
}
