package app.fileopen

import android.view.View
import android.widget.TextView
import com.norletor.video.shorts.R

/**
 * Binds the empty view of the bookmarks list (MultiLambda kind 11): the import button is hidden.
 * The state tag is not used.
 */
object ItemBinder {
    @JvmStatic
    fun handleView(view: View, tag: Any?) {
        view.findViewById<TextView>(R.id.btImport)?.visibility = View.GONE
    }
}
