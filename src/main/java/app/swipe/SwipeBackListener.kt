/*
 * Drives the end of a swipe-back gesture and the shadow behind it, reading and writing shared
 * state on the owning ServiceLauncher. The animator callbacks clear the cancelled flag on start
 * and set it on cancel. On an end that was not cancelled, they either finish the activity or snap
 * the views back and restore it. Updates push the animated value to updateShadow. Layout changes
 * create the shadow view once and keep its top at the bottom of the visible window frame.
 */
package app.swipe

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup

internal class SwipeBackListener(private val owner: ServiceLauncher) :
    AnimatorListener,
    AnimatorUpdateListener,
    OnLayoutChangeListener {

    override fun onAnimationCancel(animation: Animator) {
        owner.cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        val activity = owner.activity
        if (!owner.cancelled) {
            val w: Float = owner.foregroundView.width.toFloat()
            // Finishes when translationX is at least minus half the width: with w 1000,
            // translationX -400 gives 200 and finishes, while -600 gives -200 and takes the
            // restore path.
            if (w + owner.foregroundView.translationX * 2 >= 0) {
                owner.foregroundView.visibility = View.GONE
                activity.finish()
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(-1, -1)
            } else {
                owner.foregroundView.translationX = -w
                owner.backgroundView.translationX = 0f
                ServiceLauncher.restoreActivity(activity)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No implementation
    }

    override fun onAnimationStart(animation: Animator) {
        owner.cancelled = false
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value must be a Float; toInt drops the fraction, so 12.9 becomes 12.
        val r: Int = (animation.animatedValue as Float).toInt()
        owner.updateShadow(r)
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val rect = Rect()
        val decorView = owner.decorView
        decorView.getWindowVisibleDisplayFrame(rect)
        if (owner.shadowView == null) {
            // With a fully transparent shadow color no view is made, shadowView stays null and the
            // final line does nothing.
            if (Color.alpha(owner.shadowColor) > 0) {
                owner.shadowView = View(owner.activity).also {
                    it.translationY = decorView.height.toFloat()
                    it.setBackgroundColor(owner.shadowColor)
                    // Index 0 puts the shadow beneath the decor view's other children, sized -1 by
                    // -1, which is MATCH_PARENT in both directions.
                    decorView.addView(it, 0, ViewGroup.LayoutParams(-1, -1))
                    // This registration happens only once, together with creating the shadow,
                    // because this block runs only while shadowView is null.
                    decorView.addOnLayoutChangeListener(owner.layoutListener)
                }
            }
        }
        owner.shadowView?.translationY = rect.bottom.toFloat()
    }
}
