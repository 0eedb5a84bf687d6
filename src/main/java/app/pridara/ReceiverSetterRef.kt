/*
 * Wraps a CoinsPropertyRef as an (Int) -> Unit that writes each value through set.
 */
package app.pridara

class ReceiverSetterRef(private val receiver: CoinsPropertyRef) : (Int) -> Unit {
    override fun invoke(value: Int) {
        receiver.set(value)
    }
}
