/*
 * Returns the fixed layout id for any arguments; MultiLambda registers it for non-interface model
 * classes.
 */
package app.core

import kotlin.jvm.internal.Lambda

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class LayoutLambda3(
    private val layout: Int
) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(p0: Any, p1: Int): Int = layout
}
