/*
 * Returns the fixed layoutId whatever model and position it receives.
 */
package app.core

class LayoutProvider(
    private val layoutId: Int,
) : (Any, Int) -> Int {

    override fun invoke(model: Any, position: Int) = layoutId
}
