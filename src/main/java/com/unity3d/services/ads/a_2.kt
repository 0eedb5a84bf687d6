// Runnables of the app, merged by R8 into the Unity Ads package (no class of that SDK); kind picks
// the action:
//  8, 9  commit callback of the download lists' update (downloaded, downloading): first is the new list,
//        second the Fragment showing it; the fragment's PageRefreshLayout shows its empty state for an
//        empty list, its content otherwise.
//  15    second is the task to run (a Runnable, the view indexer's send), run on the executor the caller
//        hands this to.
package com.unity3d.services.ads

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drake.brv.PageRefreshLayout

class a_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            8, 9 -> {
                val list = first as List<*>
                val page = (second as Fragment).view?.let { findPage(it) } ?: return
                if (list.isEmpty()) page.showEmpty() else page.showContent()
            }
            15 -> (second as Runnable).run()
            else -> throw IllegalStateException("a_2: unknown kind $kind")
        }
    }

    private fun findPage(view: View): PageRefreshLayout? {
        if (view is PageRefreshLayout) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findPage(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
