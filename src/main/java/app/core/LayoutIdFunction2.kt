/*
 * Two-argument function that ignores both inputs and always returns its fixed layout id.
 */
package app.core

import kotlin.jvm.internal.Lambda

class LayoutIdFunction2(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {
    override operator fun invoke(p1: Any, p2: Int): Int = layout
}
