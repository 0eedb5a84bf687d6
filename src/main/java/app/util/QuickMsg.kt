package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.net.AppContext

/**
 * Short messages to the user.
 */
object QuickMsg {
    /**
     * Shows the text as a toast, from any thread.
     *
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    @JvmStatic
    fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        val show = Runnable { Toast.makeText(AppContext.context, text, duration).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run()
        } else {
            Handler(Looper.getMainLooper()).post(show)
        }
    }
}
