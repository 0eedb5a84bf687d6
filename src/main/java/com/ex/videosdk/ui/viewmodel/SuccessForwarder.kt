/*
 * Forwards any non-null value unchanged to the wrapped onSuccess callback.
 */
package com.ex.videosdk.ui.viewmodel

internal class SuccessForwarder(
    private val onSuccess: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        onSuccess(value)
    }
}
