/*
 * Returns the same layout id for every model and position.
 */
package app.core

private class ConstantLayoutFunction(private val layout: Int) :
    (Any, Int) -> Int {
    override fun invoke(
        model: Any,
        position: Int,
    ) = layout
}
