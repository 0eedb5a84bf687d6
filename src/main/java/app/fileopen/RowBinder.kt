package app.fileopen

import app.refresh.RefreshManager
import com.drake.net.utils.scope
import com.drake.statelayout.StateLayout

/**
 * The refresh of a user list's state layout (MultiLambda kind 10): the refresh runs in the layout's
 * scope, so it ends with the layout. The state tag is not used.
 */
object RowBinder {
    @JvmStatic
    fun handleStateLayout(layout: StateLayout, tag: Any?) {
        layout.scope {
            RefreshManager.refresh()
        }
    }
}
