package com.ex.videosdk.ui.viewmodel

/**
 * Shared no-op callback for any non-null value; invoke simply returns Unit.
 */
internal object IgnoreObject : (Any) -> Unit {
    override fun invoke(value: Any) = Unit
}
