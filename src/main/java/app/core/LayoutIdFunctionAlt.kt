/*
 * Yields the constructor's layout value whatever receiver or int is passed.
 */
package app.core

class LayoutIdFunctionAlt(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(receiver: Any, input: Int): Int {
        return layout
    }
}
