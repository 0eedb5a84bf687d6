// Stand-in for the BRV library (not served): how two models are compared when the list is diffed.
package com.drake.brv.listener

interface ItemDifferCallback {
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun getChangePayload(oldItem: Any, newItem: Any): Any? = null

    companion object {
        @JvmField
        val DEFAULT = object : ItemDifferCallback {}
    }
}
