/*
 * Reacts to changes of an observed count for a PridaRa host by writing the new value into the
 * host's text on a coroutine from localScopeOf(host). When kind2 is 0 it updates the coins text,
 * and for any other kind2 it updates the paper balance text.
 */
package app.pridara

import app.model.ObservableProperty
import kotlin.reflect.KProperty as PrefProperty
import kotlinx.coroutines.launch

class CoinCountDelegate(val host: PridaRa, val kind2: Int) : ObservableProperty<Any>(0, 4) {

    override fun onChanged(oldValue: Any?, property: PrefProperty<*>, newValue: Any?) {
        when (kind2) {
            0 -> {
                // Both values must be Numbers or the casts throw, and toInt() drops any fraction,
                // so 7.9 is shown as 7.
                val new = (newValue as Number).toInt()
                val old = (oldValue as Number).toInt()
                val scope = localScopeOf(host)
                scope.launch {
                    app.pridara.setCoinsText(host, new)
                }
            }
            else -> {
                val new = (newValue as Number).toInt()
                val old = (oldValue as Number).toInt()
                val scope = localScopeOf(host)
                scope.launch {
                    app.pridara.setPaperBalanceText(host, new)
                }
            }
        }
    }
}
