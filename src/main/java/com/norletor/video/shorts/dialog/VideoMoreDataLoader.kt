/*
 * Callback for the video popup: tag 0 starts the file deletion in the activity's lifecycle scope
 * and returns Unit, and any other tag returns the database's favorite DAO.
 */
package com.norletor.video.shorts.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.launch

class VideoMoreDataLoader(
    val popup: VideoMorePopup,
    val tag: Int
) : () -> Any? {
    override fun invoke(): Any? = when (tag) {
        0 -> {
            (popup.activity as FragmentActivity).lifecycleScope.launch {
                DeleteVideoCoroutine(popup)()
            }
            Unit
        }

        else -> AppDatabase.getDatabase(popup.activity).getFavoriteDao()
    }
}
