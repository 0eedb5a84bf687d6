/*
 * Plays a guide sequence on the wallet screen. After a pause it smooth-scrolls the content to the
 * bottom of the balance card. Once the scroll has had time to finish, it attaches a translucent
 * guide overlay to the activity's content view that highlights the balance card's button. Clicks
 * on that step go to WalletGuideAction with kind 3.
 */
package app.core

import android.app.Activity
import android.graphics.Color
import android.view.View
import app.pridara.GuideAttacher
import app.pridara.GuideStep
import com.noober.background.view.BLTextView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.FragmentWalletBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class WithdrawGuideLambda(
    private val fragment: WalletFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(367L)

        // 自动滚动一段距离
        (fragment.binding as FragmentWalletBinding).contentScroll.smoothScrollTo(
            0,
            (fragment.binding as FragmentWalletBinding).balanceCard.bottom,
            667
        )
        // The 700 ms wait outlasts the 667 ms scroll, so the button has stopped moving before the
        // highlight is placed over it.
        delay(700L)

        // 在提现按钮上显示引导层
        val activity: Activity = fragment.requireActivity()
        val content = activity.findViewById<View>(android.R.id.content)
        val guide = GuideAttacher(content)
        guide.overlayColor = Color.parseColor("#60000000")
        guide.attached = true
        val button: BLTextView = (fragment.binding as FragmentWalletBinding).balanceCard.button
        val step = GuideStep(button)
        step.shape = 0
        step.layoutRes = R.layout.guide_withdraw
        step.gravity = 49
        step.onClick = WalletGuideAction(fragment, 3)
        // The step is added only when no equal step is already listed, so running this again does
        // not stack duplicate steps before attach().
        val steps = guide.steps
        if (!steps.contains(step)) {
            steps.add(step)
        }
        guide.attach()
    }
}
