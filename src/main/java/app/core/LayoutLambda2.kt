/*
 * Returns the constructor's layout id whatever arguments are passed, ignoring both of them.
 */
package app.core

import kotlin.jvm.internal.Lambda

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class LayoutLambda2(
    private val layout: Int
) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(p0: Any, p1: Int): Int = layout
}
