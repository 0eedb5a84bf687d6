/*
 * Fixed layout callback, and its result is never null.
 */
package app.core

/** 布局回调：始终返回构造时传入的布局号，与 position 无关。 */
internal class ItemLayoutProvider(private val layout: Int) : (Any, Int) -> Int? {
    override fun invoke(item: Any, position: Int): Int? = layout
}
