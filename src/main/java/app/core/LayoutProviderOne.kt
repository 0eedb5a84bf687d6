/*
 * Returns the same layoutId for every model and position passed.
 */
package app.core

class LayoutProviderOne(
    private val layoutId: Int,
) : (Any, Int) -> Int {

    override fun invoke(model: Any, position: Int) = layoutId
}
