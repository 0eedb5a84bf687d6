/*
 * Ignores both arguments and always yields the layout id fixed at construction.
 */
package app.core

import kotlin.jvm.internal.Lambda

class LayoutIdLambdaZ(private val layout: Int) :
    Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(
        o: Any,
        viewType: Int,
    ): Int {
        return layout
    }
}
