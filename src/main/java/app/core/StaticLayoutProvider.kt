/*
 * Fixed layout callback: neither the item nor the position changes the result.
 */
package app.core

/** 布局回调：始终返回构造时传入的布局号，与 position 无关。 */
internal class StaticLayoutProvider(private val layout: Int) : (Any, Int) -> Int? {
    override fun invoke(item: Any, position: Int): Int? = layout
}
