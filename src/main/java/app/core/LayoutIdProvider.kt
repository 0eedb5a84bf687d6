package app.core

// Returns the same layout id for every model and position.
class LayoutIdProvider(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Both arguments are ignored, so every call returns the layout given to the constructor.
     */
    override fun invoke(model: Any, position: Int): Int = layout
}
