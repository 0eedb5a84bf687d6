/*
 * Returns the one stored layout id whatever model and position arrive.
 */
package com.norletor.video.shorts.dialog

internal class DialogLayoutResolver(
    private val layout: Int
) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
