package app.download

import com.norletor.video.shorts.R

/**
 * Observer callback of DownloadFragment: writes a list's size into its tab label. Kind 0 gets the
 * view model's downloadedList (the unfinished tasks, status other than 4) and updates the
 * "downloading" label; kind 1 gets downloadingList (the finished tasks) and updates the
 * "downloaded" label. A null list counts as empty.
 */
class TabUpdater(private val fragment: DownloadFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val count = (value as List<*>?)?.size ?: 0
        val binding = fragment.binding
        when (kind) {
            0 -> binding.tabText2.text = fragment.getString(R.string.t_downloading) + "($count)"
            else -> binding.tabText1.text = fragment.getString(R.string.t_downloaded) + "($count)"
        }
    }
}
