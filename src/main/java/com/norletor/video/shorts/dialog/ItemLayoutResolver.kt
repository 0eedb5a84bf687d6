/*
 * Maps every item and position to the single stored layout id.
 */
package com.norletor.video.shorts.dialog

internal class ItemLayoutResolver(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
