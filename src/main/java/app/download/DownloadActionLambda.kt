/*
 * Runs one of two actions chosen by kind, as a plain function that the click listener passes to a
 * confirm popup or calls directly. Kind 0 removes the tasks in the view model's downloading list.
 * Any other kind builds an Intent for VideoPlayActivity, adds two named extras, and starts it from
 * the fragment.
 */
package app.download

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.db.entity.DownloadTask
import app.fileopen.VideoPlayActivity
import com.norletor.video.shorts.databinding.FragmentDownloadedBinding
import kotlinx.coroutines.launch

class DownloadActionLambda(
    private val fragment: DownloadedFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Deletes every task in the list
                val viewModel = fragment.viewModel
                val value = viewModel.downloadingList.value

                // A null list removes nothing. Each task gets its own coroutine in viewModelScope,
                // so the deletions run independently and none is awaited here.
                value?.forEach { item: DownloadTask ->
                    viewModel.viewModelScope.launch {
                        RemoveTaskCoroutine(viewModel, item).run()
                    }
                }
            }
            else -> {
                // Opens the player with the whole downloaded list, starting at the first item
                val downloadSelectPosition = 0
                val x = VideoPlayActivity::class.java
                val rvDownloaded = (fragment.binding as FragmentDownloadedBinding).recyclerView
                val y = com.facebook.appevents.cloudbridge.e_2.j(rvDownloaded).y
                // The extras are key/value pairs: downloadSelectPosition is 0, and downloadList
                // holds the y value read from the recycler view.
                val downList = arrayOf<Pair<String, Any?>>(
                    Pair("downloadSelectPosition", downloadSelectPosition),
                    Pair("downloadList", y)
                )
                val context = fragment.context
                // Without a context nothing is started.
                val intent1 = if (context != null) {
                    Intent(context, x).also {
                        if (downList.isNotEmpty()) com.facebook.appevents.k_2.r(it, *downList)
                    }
                } else {
                    return
                }
                fragment.startActivity(intent1)
            }
        }
    }
}
