/*
 * Treats each pair as one item with changed contents, so every item is rebound.
 */
package app.fileopen

import diff.ItemDiffCallback

/**
 * 每项数据都强制重新渲染
 */
class UserItemDiffCallback : ItemDiffCallback {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    /**
     * The payload is whether old and new compare equal.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return oldItem == newItem
    }
}
