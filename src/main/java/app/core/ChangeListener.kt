package app.core

/** Observer bodies of the withdraw screens; kind 3 rebuilds WithdrawActivity2's product list. */
class ChangeListener(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            3 -> (owner as WithdrawActivity2).reloadProducts()
            else -> {}
        }
    }
}
