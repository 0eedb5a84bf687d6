// Stand-in for the StateLayout library (not served): a FrameLayout that shows its content or one of
// the empty / error / loading layouts (defaults in c_2), runs the callbacks of each state and
// reloads (onRefresh) from loading or from a click on a retry view.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

typealias g_2 = Status

/** Global defaults, set once at start-up. */
object c_2 {
    /** ids of the views that reload when clicked */
    @JvmField
    var a: IntArray? = null

    /** error layout */
    @JvmField
    var b: Int = View.NO_ID

    /** empty layout */
    @JvmField
    var c: Int = View.NO_ID

    /** loading layout */
    @JvmField
    var d: Int = View.NO_ID
}

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val stateViews = HashMap<Status, View>()
    private var contentViews: List<View>? = null

    var status = Status.CONTENT
        private set

    /** true once the content has been shown */
    var loaded = false
        private set

    var emptyLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) c_2.c else field

    var errorLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) c_2.b else field

    var loadingLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) c_2.d else field

    var retryIds: IntArray? = null
        get() = field ?: c_2.a

    private var onEmpty: (View.(Any?) -> Any?)? = null
    private var onError: (View.(Any?) -> Any?)? = null
    private var onContent: (View.(Any?) -> Any?)? = null

    /** onLoading callback */
    @JvmField
    var f: (View.(Any?) -> Any?)? = null

    /** onRefresh callback */
    @JvmField
    var g: (StateLayout.(Any?) -> Any?)? = null

    /** onContent callback */
    var e: (View.(Any?) -> Any?)?
        get() = onContent
        set(value) { onContent = value }

    fun onEmpty(block: View.(tag: Any?) -> Unit) = apply { onEmpty = block }

    fun onError(block: View.(tag: Any?) -> Unit) = apply { onError = block }

    fun onContent(block: View.(tag: Any?) -> Unit) = apply { onContent = block }

    fun onLoading(block: View.(tag: Any?) -> Unit) = apply { f = block }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) = apply { g = block }

    /**
     * Shows the loading layout (unless [silent]) and, with [refresh], runs the onRefresh callback.
     */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) g?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    /** Shows the layout of [status]. */
    fun j(status: Status, tag: Any?) = show(status, tag)

    /** Re-runs the onRefresh callback without showing the loading layout. */
    fun refresh() = showLoading(null, silent = true, refresh = true)

    private fun show(newStatus: Status, tag: Any?) {
        if (contentViews == null) contentViews = (0 until childCount).map { getChildAt(it) }
        val target = if (newStatus == Status.CONTENT) null else stateView(newStatus)
        contentViews?.forEach { it.visibility = if (target == null) View.VISIBLE else View.GONE }
        stateViews.forEach { (s, v) -> v.visibility = if (s == newStatus) View.VISIBLE else View.GONE }
        status = newStatus
        if (newStatus == Status.CONTENT) loaded = true
        when (newStatus) {
            Status.LOADING -> target?.let { f?.invoke(it, tag) }
            Status.EMPTY -> target?.let { onEmpty?.invoke(it, tag) }
            Status.ERROR -> target?.let { onError?.invoke(it, tag) }
            Status.CONTENT -> contentViews?.firstOrNull()?.let { onContent?.invoke(it, tag) } ?: onContent?.invoke(this, tag)
        }
    }

    private fun stateView(status: Status): View? {
        stateViews[status]?.let { return it }
        val layout = when (status) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.CONTENT -> View.NO_ID
        }
        if (layout == View.NO_ID) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        if (status != Status.LOADING) {
            retryIds?.forEach { id ->
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
        }
        addView(view)
        stateViews[status] = view
        return view
    }

    companion object {
        /** showLoading with its defaults (tag, silent and refresh left out) */
        @JvmStatic
        fun i(layout: StateLayout, tag: Any?, mask: Int) {
            layout.showLoading(tag)
        }

        /** showError with its defaults */
        @JvmStatic
        fun h(layout: StateLayout) {
            layout.showError()
        }
    }
}
