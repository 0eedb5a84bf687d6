/*
 * Ignores model and position and always returns the stored layoutId.
 */
package app.core

class LayoutProviderTwo(
    private val layoutId: Int,
) : (Any, Int) -> Int {

    override fun invoke(model: Any, position: Int) = layoutId
}
