/*
 * Returns the same layout id for every model and position.
 */
package app.core

class LayoutIdFunction3(
    val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
