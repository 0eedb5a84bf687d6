/*
 * Shows the border for an unlocked day. Otherwise, unless the limit bubble is already visible, it
 * shows the bubble for 2667 ms. It then runs onItemClick.
 */
package app.pridara

import kotlinx.coroutines.delay

suspend fun WithdrawalDayView.showBorderCoroutine() {
    if (isUnlocked()) {
        showBorder = true
    } else {
        val limitBubble = limitBubble
        if (limitBubble.getVisibility() != 0) {
            showBorder = false
            limitBubble.setVisibility(0)
            refreshLimitText()
            delay(2667L)
            limitBubble.setVisibility(4)
        }
    }
    onItemClick.invoke()
}
