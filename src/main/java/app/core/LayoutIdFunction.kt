/*
 * Returns the fixed layout id for any receiver and argument.
 */
package app.core

class LayoutIdFunction(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(receiver: Any, input: Int): Int {
        return layout
    }
}
