package com.norletor.video.shorts.dialog

/**
 * The index picks the work: 0 passes the password field to a helper, and any other index invokes
 * onResult if it is set.
 */
internal class PassCodeRunnable(
    private val popup: PassCodePopup,
    private val index: Int
) : Runnable {
    override fun run() {
        when (index) {
            0 -> com.blankj.utilcode.util.f_2.j(popup.binding.etPassword)
            else -> {
                popup.onResult?.invoke()
            }
        }
    }
}
