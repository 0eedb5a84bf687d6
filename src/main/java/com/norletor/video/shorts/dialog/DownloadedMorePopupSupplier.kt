/*
 * Gives DownloadedMorePopup its deferred values, chosen by the action code. Action 0 launches the
 * file-deletion coroutine and returns Unit. Any other code builds a new DownloadRepository over
 * the app database's record DAO.
 */
package com.norletor.video.shorts.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.launch
import app.download.DownloadRepository

class DownloadedMorePopupSupplier(private val popup: DownloadedMorePopup, private val action: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.action) {
            0 -> {
                // Throws ClassCastException unless the popup's activity is a FragmentActivity; the
                // launched coroutine is cancelled with that activity's lifecycle.
                val activity = popup.activity as FragmentActivity
                activity.lifecycleScope.launch(block = DownloadedMorePopupLoadCoroutine(popup))
                Unit
            }
            else -> {
                DownloadedMorePopup.defaultId
                DownloadRepository(AppDatabase.getInstance(popup.activity).getRecordDao())
            }
        }
    }
}
