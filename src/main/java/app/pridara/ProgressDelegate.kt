/*
 * Observes progress values of a WithdrawalProductView, and kind4 chooses both the starting value
 * and the reaction. Kind 0 refreshes the labels. Kind 1 sets the coin type and ties the coin count
 * to wallet LiveData. Kinds 2 and 3 send the progress and the maximum to the points view.
 */
package app.pridara

import app.core.DelegatingObserver
import app.model.ObservableProperty
import kotlin.reflect.KProperty as PrefProperty
import app.settings.AppWallet
import androidx.lifecycle.LiveData

class ProgressDelegate(val host: WithdrawalProductView, val kind4: Int) : ObservableProperty<Any>(
    when (kind4) {
        1 -> 0
        2 -> 0
        3 -> Int.MAX_VALUE
        else -> 0.0
    },
    4
) {

    override fun onChanged(oldValue: Any?, property: PrefProperty<*>, newValue: Any?) {
        when (kind4) {
            0 -> {
                val new = (newValue as Number).toDouble()
                val old = (oldValue as Number).toDouble()
                host.updateLabels()
            }
            1 -> {
                val new = (newValue as Number).toInt()
                val old = (oldValue as Number).toInt()
                host.binding.setCoinType(new)
                host.syncCurrentProgress()
                // If the host already has a claimed amount, no wallet data is observed.
                if (host.hasClaimedAmount() == true) return

                // Type 0 follows the coin balance and other types follow the paper coin balance.
                // Each emission is written into currentProgressCoins through CoinsPropertyRef.
                val liveData: LiveData<Int> = if (new == 0) {
                    AppWallet.getCoinLive2()
                } else {
                    AppWallet.getPaperCoinLive2()
                }
                val owner = lifecycleOwnerOf(host)
                liveData.observe(owner, DelegatingObserver(3, ReceiverSetterRef(CoinsPropertyRef(host))))
            }
            2 -> {
                val new = (newValue as Number).toInt()
                val old = (oldValue as Number).toInt()
                val points = pointsValueOf(host)
                points.setProgress(new)
                host.updateProgressView()
            }
            else -> {
                val new = (newValue as Number).toInt()
                val old = (oldValue as Number).toInt()
                val points = pointsValueOf(host)
                points.max = new
                host.updateProgressView()
            }
        }
    }
}
