/*
 * Returns the constructor's layout id for any model and position; MultiLambda registers it for
 * interface models.
 */
package app.core

import kotlin.jvm.internal.Lambda

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class LayoutLambda(
    private val layout: Int
) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(p0: Any, p1: Int): Int = layout
}
