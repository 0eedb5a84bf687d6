/*
 * Returns the same layout id for every item and position it is given.
 */
package com.norletor.video.shorts.dialog

class ConstantLayoutIdFunctionB(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int) = this.layout
}
