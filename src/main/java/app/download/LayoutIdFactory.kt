/*
 * Returns the fixed layout id for any model and position.
 */
package app.download

class LayoutIdFactory(
    private val layout: Int
) : (Any, Int) -> Int {

    override operator fun invoke(model: Any, position: Int): Int = layout
}
