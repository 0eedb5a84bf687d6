package app.core

/** Observer bodies of the withdraw screens; kind 3 shows WithdrawActivity2's balance (DispatchFunction kind 3). */
class ChangeListener(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            3 -> DispatchFunction(owner, 3)(value)
            else -> {}
        }
    }
}
