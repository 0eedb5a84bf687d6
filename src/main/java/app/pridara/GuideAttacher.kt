/*
 * Puts a guide overlay over a target view and fills it with one view per configured step. attach()
 * finds the hosting Activity, then reuses a GuideLayout that is already the last child of the
 * target or of its parent. Otherwise it creates a new one, and wraps the target in a new
 * FrameLayout when needed. The overlay then receives this attacher, overlayColor as its
 * background, and a fresh set of step views.
 */
package app.pridara

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.pridara.Guide as GuideOverlay

class GuideAttacher(val target: View) {
    var attached = false
    val isAttached: Boolean get() = attached
    val steps: ArrayList<GuideStep> = ArrayList()
    var overlayColor: Int = 855638016

    fun attach() {
        // Peels off ContextWrapper layers until an Activity is found; reaching a Context that is
        // not a wrapper ends the search with no Activity.
        var context: Context? = target.context
        var activity: Activity? = null
        while (true) {
            if (context is Activity) {
                activity = context
                break
            }
            if (context !is ContextWrapper) {
                break
            }
            context = context.baseContext
        }

        if (activity == null) {
            throw RuntimeException("")
        }

        val targetParent = target.parent as ViewGroup?
            ?: throw RuntimeException("")

        val layerView: GuideOverlay.GuideLayout

        // Only the last child is checked, so repeated attach() calls find the overlay added
        // earlier instead of stacking another one.
        if (target is FrameLayout && lastChild(target) is GuideOverlay.GuideLayout) {
            layerView = lastChild(target) as GuideOverlay.GuideLayout
        } else if (targetParent is FrameLayout && lastChild(targetParent) is GuideOverlay.GuideLayout) {
            layerView = lastChild(targetParent) as GuideOverlay.GuideLayout
        } else if (target is FrameLayout) {
            val overlay = GuideOverlay.GuideLayout(activity)
            target.addView(overlay, FrameLayout.LayoutParams(-1, -1))
            layerView = overlay
        } else {
            val overlay = GuideOverlay.GuideLayout(activity)

            val wrapper = FrameLayout(activity)
            val lp = target.layoutParams
            val index = targetParent.indexOfChild(target)

            // The wrapper takes the target's index and layout params, so the siblings keep their
            // order. The target and the overlay both fill the wrapper, and the overlay draws on
            // top because it is added later.
            targetParent.removeView(target)
            targetParent.addView(wrapper, index, lp)

            wrapper.addView(target, FrameLayout.LayoutParams(-1, -1))
            wrapper.addView(overlay, FrameLayout.LayoutParams(-1, -1))

            layerView = overlay
        }

        // 填充步骤UI
        val stepList = steps

        // Old step views are cleared, so each attach shows only the current steps.
        layerView.removeAllViews()
        layerView.guideLayer = this
        layerView.setBackgroundColor(overlayColor)

        for (step in stepList) {
            // A step whose layoutRes is 0 gets a default GuideStepView. Otherwise its layout is
            // inflated against the overlay for layout params but is not attached.
            val stepView = if (step.layoutRes != 0) {
                LayoutInflater.from(layerView.context).inflate(step.layoutRes, layerView, false)
            } else {
                GuideStepView(layerView.context)
            }
            // Each step view carries its GuideStep under this tag key.
            stepView.setTag(0x0F000000, step)
            layerView.addView(stepView)
        }
    }

    companion object {
        @JvmStatic
        fun lastChild(vg: ViewGroup): View? {
            return if (vg.childCount == 0) null else vg.getChildAt(vg.childCount - 1)
        }
    }
}
