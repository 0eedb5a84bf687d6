/*
 * Singleton result handler that accepts any non-null value and discards it.
 */
package com.ex.videosdk.ui.viewmodel

internal object IgnoreResultHandler : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
