// Stand-in for the toast helper R8 merged into the package "toast" (not served): a short Toast on the
// main thread, from the context the SDK was given.
package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ex.videosdk.base.ContextHolder

object ToastUtils {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        main.post { Toast.makeText(ContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show() }
    }
}
