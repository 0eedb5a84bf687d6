// Stand-in for the LoadSir library's LoadService (not served; R8 moved it to com.mango.bidding): it
// puts the target view into a FrameLayout (loadLayout) at the target's place and shows one state view
// (callback.Callback) over it, or none after showSuccess().
package com.mango.bidding

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import callback.Callback
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LoadService(val target: View, private val reloadInterval: Long, private val onReload: () -> Unit) {
    val loadLayout: FrameLayout = FrameLayout(target.context)
    var currentCallback: Class<out Callback>? = null
        private set
    private var stateView: View? = null
    private var lastReload = 0L
    private val texts = HashMap<Class<out Callback>, Pair<String?, String?>>()

    init {
        val parent = target.parent as? ViewGroup
        if (parent is RefreshLayout) {
            parent.setRefreshContent(loadLayout)   // a refresh layout measures and scrolls only its content view
        } else if (parent != null) {
            val index = parent.indexOfChild(target)
            val params = target.layoutParams
            parent.removeViewAt(index)
            parent.addView(loadLayout, index, params)
        } else {
            loadLayout.layoutParams = target.layoutParams
        }
        loadLayout.addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun showSuccess() {
        stateView?.let { loadLayout.removeView(it) }
        stateView = null
        currentCallback = null
        target.visibility = View.VISIBLE
    }

    /**
     * Shows the state of the given class (an instance from the global CallbackConfig, or a new one).
     * Shown without texts, it keeps the texts the screen last gave it (a screen's own empty state).
     */
    fun showCallback(cls: Class<out Callback>, message: String? = null, button: String? = null) {
        if (message != null || button != null) texts[cls] = message to button
        val (text, label) = texts[cls] ?: (null to null)
        val callback = LanguageHelper.config.list?.callbacks?.firstOrNull { it.javaClass == cls }
            ?: cls.getDeclaredConstructor().newInstance()
        stateView?.let { loadLayout.removeView(it) }
        val view = callback.onCreateView(loadLayout.context, text, label) { reload() }
        loadLayout.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        stateView = view
        currentCallback = cls
        target.visibility = View.INVISIBLE
    }

    private fun reload() {
        val now = SystemClock.uptimeMillis()
        if (lastReload != 0L && now - lastReload < reloadInterval) return
        lastReload = now
        onReload()
    }
}
