// Stand-in for the LoadSir library's global setup (not served; R8 moved it to the package "callback"):
// the state views a LoadService can show, and which one it shows first.
package callback

import android.content.Context
import android.view.View

/** One state a LoadService can cover its target with (loading, empty, error, ...). */
abstract class Callback {
    /** Builds the state view; message and button come from the call that shows it. */
    abstract fun onCreateView(context: Context, message: String?, button: String?, onReload: () -> Unit): View
}

class CallbackConfig(capacity: Int) {
    val callbacks: MutableList<Callback> = ArrayList(capacity)
    var defaultCallback: Class<out Callback>? = null
}
