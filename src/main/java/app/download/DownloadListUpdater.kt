/*
 * Keeps the bulk start/suspend control in step with the task list and reacts to taps on it, with
 * kind choosing the role. Kind 0 receives the task list and sets the icon and text, then hands the
 * list and recycler view to e_2.p. Any other kind receives the control's view and installs a tap
 * handler. On each tap, the handler repeats the all-paused check on the view model's current list.
 */
package app.download

import android.view.View
import app.db.entity.DownloadTask
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.FragmentDownloadingBinding

class DownloadListUpdater(private val fragment: DownloadingFragment, private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<DownloadTask>
                // all() is true for an empty list, so an empty list shows the start-all state.
                val allPendingOrFailed = list.all { it.status == 3 || it.status == 5 }

                val binding = fragment.binding as FragmentDownloadingBinding
                if (allPendingOrFailed) {
                    binding.imageView1.setImageResource(R.drawable.nic_ctrl_pause)
                    (fragment.binding as FragmentDownloadingBinding).textView.setText(fragment.getString(R.string.start_all))
                } else {
                    binding.imageView1.setImageResource(R.drawable.nic_ctrl_play)
                    (fragment.binding as FragmentDownloadingBinding).textView.setText(fragment.getString(R.string.suspend_all))
                }
                // Update the list
                com.facebook.appevents.cloudbridge.e_2.p(
                    (fragment.binding as FragmentDownloadingBinding).recyclerView,
                    list,
                    com.unity3d.services.ads.a_2(9, list, fragment),
                    2
                )
            }
            else -> {
                val view = value as View
                com.drake.net.utils.a_2.g(view) {
                    // Check current status
                    val tasks = fragment.viewModel.downloadedList.value
                    // A null list counts as not all paused, so the tap falls through to resumeAll.
                    val allPending = tasks?.all { it.status == 3 || it.status == 5 } ?: false;
                    if (allPending) {
                        // Resume all
                        fragment.viewModel.downloadedList.value!!.forEach {
                            if (it.status != 4 && it.status != 2) DownloadManager.enqueue(it)
                        }
                    } else {
                        DownloadManager.resumeAll()
                    }
                }
            }
        }
    }
}
