package com.norletor.video.shorts.dialog

/** Always yields the same layout id, whatever the item and position. */
class ConstantLayoutIdFunction(private val layout: Int) : Function2<Any, Int, Int> {
    /**
     * Model and position are unused, so a list using this has a single row type.
     */
    override fun invoke(model: Any, position: Int) = this.layout
}
