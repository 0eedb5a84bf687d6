/*
 * Returns the fixed layout id for every view type, ignoring both arguments.
 */
package app.core

import kotlin.jvm.internal.Lambda

class LayoutIdLambda(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {

    override fun invoke(receiver: Any, viewType: Int): Int {
        return layout
    }
}
