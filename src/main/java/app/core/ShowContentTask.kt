package app.core

import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope

/**
 * The job WithdrawActivity2.showContent starts behind its loading popup: rebuilds the product list
 * from the wallet and closes the popup. A failure is handled by the scope's catch block.
 */
class ShowContentTask(private val activity: WithdrawActivity2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.reloadProducts()
        (activity.popupView as BasePopupView).b()
    }
}
