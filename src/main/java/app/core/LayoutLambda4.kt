/*
 * Returns the layout id given at construction, ignoring both the model and the position.
 */
package app.core

import kotlin.jvm.internal.Lambda

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class LayoutLambda4(
    private val layout: Int
) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(p0: Any, p1: Int): Int = layout
}
