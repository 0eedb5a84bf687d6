package com.ex.videosdk.ui.viewmodel

/**
 * Single shared callback that accepts any non-null value and does nothing.
 */
internal object IgnoreAnyValue : (Any) -> Unit {
    override fun invoke(value: Any) = Unit
}
