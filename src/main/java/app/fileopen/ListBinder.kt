package app.fileopen

import android.view.View
import android.widget.TextView
import com.norletor.video.shorts.R

/**
 * Binds the empty view of the play-history list (MultiLambda kind 8): there is nothing to import
 * there, so the import button is hidden. The state tag is not used.
 */
object ListBinder {
    @JvmStatic
    fun handleView(view: View, tag: Any?) {
        view.findViewById<TextView>(R.id.btImport)?.visibility = View.GONE
    }
}
