/*
 * Shows one of the balance bar's two coin animation views while its animator plays, and hides it
 * again when the animation ends or is cancelled, so each view is visible only during playback.
 */
package app.pridara

import android.animation.Animator
import android.view.View

// index 0 drives the gold coin animation, any other the paper coin animation
class CoinAnimationListener(
    private val pridaRa: PridaRa,
    private val index: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (index) {
            0 -> pridaRa.binding.goldCoinsAnim.visibility = View.VISIBLE
            else -> pridaRa.binding.paperCoinsAnim.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (index) {
            0 -> pridaRa.binding.goldCoinsAnim.visibility = View.GONE
            else -> pridaRa.binding.paperCoinsAnim.visibility = View.GONE
        }
    }

    /**
     * End and cancel both set GONE, so an interrupted animation does not leave its view on screen.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (index) {
            0 -> pridaRa.binding.goldCoinsAnim.visibility = View.GONE
            else -> pridaRa.binding.paperCoinsAnim.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
