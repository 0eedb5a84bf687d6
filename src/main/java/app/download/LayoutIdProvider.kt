/*
 * Maps every model and position to the one layout passed in.
 */
package app.download

class LayoutIdProvider(
    private val layout: Int
) : (Any, Int) -> Int {

    override operator fun invoke(model: Any, position: Int): Int = layout
}
