package com.norletor.video.shorts.dialog

import kotlin.jvm.internal.Lambda

/**
 * Returns the same layout id for every item.
 */
class LayoutIdFunctionV(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(receiver: Any, position: Int): Int = layout
}
