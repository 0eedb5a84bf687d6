/*
 * Opens a list of shared video files in VideoPlayActivity, starting at a given position. Only kind
 * 4 is handled; any other kind throws IllegalArgumentException.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.fileopen.VideoPlayActivity
import com.facebook.appevents.k_2
import java.util.ArrayList

/**
 * Opens a shared video from a folder list (kind 4, app.image.openItem): VideoPlayActivity plays
 * the list's files online, starting at [index].
 */
class DownloadManager(
    private val context: Context,
    private val kind: Int,
    private val index: Int?,
    private val list: List<*>?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val intent = Intent(context, VideoPlayActivity::class.java)
                // A null list is replaced by an empty ArrayList and a null index by 0 before they
                // are paired with their keys.
                k_2.r(
                    intent,
                    "onlineList" to ArrayList(list ?: emptyList<Any?>()),
                    "onlineSelectPosition" to (index ?: 0)
                )
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context, and throws without it.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            else -> throw IllegalArgumentException("DownloadManager: unknown kind $kind")
        }
    }
}
