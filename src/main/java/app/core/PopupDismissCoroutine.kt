package app.core

import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits two seconds, closes the popup and then runs the dialog task for [position]. */
class PopupDismissCoroutine(
    private val homeFragment: HomeFragment,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope during this wait skips both the dismissal and the task.
        delay(2000L)
        (homeFragment.loadingPopup.value as BasePopupView).b()
        HomeDialogTask(homeFragment, position, 1).invoke()
    }
}
