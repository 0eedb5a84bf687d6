package com.norletor.video.shorts.dialog

import kotlin.jvm.internal.Lambda

/**
 * Returns the same layout id for every item.
 */
class LayoutIdFunctionX(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {
    /**
     * Item and position are ignored, so every row uses one layout.
     */
    override fun invoke(receiver: Any, position: Int): Int = layout
}
