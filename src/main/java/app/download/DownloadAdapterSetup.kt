/*
 * Sets up the downloading list's BindingAdapter and handles its button clicks, with kind choosing
 * the role. Kind 0 registers DownloadTask rows with the item_downloading layout. It also installs
 * a kind-1 instance as the click handler for btnAction and btnCancel. That instance receives the
 * row's view holder and the clicked view id. btnAction pauses a task with status 2 and starts any
 * other, and btnCancel asks for confirmation before deleting.
 */
package app.download

import app.core.MultiAction
import app.db.entity.DownloadTask
import app.ui.DialogFactory
import app.net.ApiConfig
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R
import app.policy.TimeoutPolicy

class DownloadAdapterSetup(private val fragment: DownloadingFragment, private val kind: Int) : (Any?, Any?) -> Unit {
    override operator fun invoke(adapter: Any?, index: Any?) {
        when (kind) {
            0 -> {
                val linear = adapter as BindingAdapter
                linear.addType<DownloadTask>(R.layout.item_downloading)
                linear.onClick(R.id.btnAction, R.id.btnCancel, block = DownloadAdapterSetup(fragment, 1))
                linear.z = TimeoutPolicy(17)
            }
            else -> {
                val userId = adapter as BindingAdapter.BindingViewHolder
                // This value is the clicked view id, not a row position, which is why it is
                // compared with button ids.
                val pos = index as Int
                val item = userId.d<DownloadTask>()

                if (pos == R.id.btnAction) {
                    com.drake.net.utils.a_2.h(fragment) {
                        if (item.status == 2) { // Doing -> Pause
                            ApiConfig.cancelRequest(item.url)
                            // The task leaves the pending list before status 3 is saved, so it is
                            // not picked up again while paused.
                            DownloadManager.pendingTasks.remove(item)
                            item.status = 3
                            DownloadManager.saveTask(item)
                        } else { // Start
                            StartItemCoroutine(item).run()
                        }
                    }
                } else if (pos == R.id.btnCancel) {
                    val builder = DialogFactory.createConfirmPopup(
                        fragment.parentActivity,
                        fragment.getString(R.string.t_delete),
                        fragment.getString(R.string.tips_delete_this_downloading),
                        null,
                        fragment.getString(R.string.t_delete),
                        MultiAction(2, fragment, item)
                    )
                    builder.p()
                }
            }
        }
    }
}
