/*
 * Gives the host view's currentProgressCoins as a mutable property reference, reading and writing
 * it through currentProgressCoinsOf and setCurrentProgressCoinsOf on the bound receiver.
 */
package app.pridara

import kotlin.jvm.internal.MutablePropertyReference0

class CoinsPropertyRef(host: WithdrawalProductView) : MutablePropertyReference0(
    host,
    WithdrawalProductView::class.java,
    "currentProgressCoins",
    "getCurrentProgressCoins()I",
    0
) {
    override fun get(): Any? = currentProgressCoinsOf(receiver as WithdrawalProductView)
    override fun set(value: Any?) {
        // Any Number is accepted and cut to an Int.
        setCurrentProgressCoinsOf(receiver as WithdrawalProductView, (value as Number).toInt())
    }
}
