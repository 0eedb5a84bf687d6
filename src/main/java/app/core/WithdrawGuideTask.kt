/*
 * After an 800 ms pause, takes the item at adapter position 0 of the withdrawal product list and,
 * if it is a WithdrawalProductView with a withdrawal button, builds a GuideStep aimed at that
 * button. The step is then attached over the activity's content view, and its listener clicks the
 * button.
 */
package app.core

import android.graphics.Color
import android.view.Gravity
import android.view.View
import app.pridara.GuideAttacher
import app.pridara.GuideStep
import app.pridara.WithdrawalProductView
import com.norletor.video.shorts.R
import kotlinx.coroutines.delay

class WithdrawGuideTask(private val activity: WithdrawActivity2) {
    suspend operator fun invoke() {
        delay(800)
        val rv = activity.binding.withdrawalProducts
        val vh = rv.findViewHolderForAdapterPosition(0)
        // Returns without doing anything if position 0 has no bound view holder yet or its item
        // view is of another type.
        val cm = vh?.itemView as? WithdrawalProductView ?: return
        val target = cm.withdrawalButton ?: return

        // Overlay a guide on the first product's withdraw button
        val root = activity.findViewById<View>(android.R.id.content)
        val attacher = GuideAttacher(root).apply {
            overlayColor = Color.parseColor("#60000000")

        }
        attacher.attached=true
        val step = GuideStep(target).apply {
            shape = 0
            layoutRes = R.layout.guide_withdraw
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            listener = {
                target.performClick()
            }
        }
        if (step !in attacher.steps) attacher.steps.add(step)

        attacher.attach()
    }
}
