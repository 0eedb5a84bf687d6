/*
 * Returns the fixed layout id from construction, ignoring both arguments.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ConstantLayoutLambda(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {

    override fun invoke(receiver: Any, viewType: Int): Int {
        return layout
    }
}
