/*
 * Shows the user's play history in a paged list and lets them replay, remove or clear entries.
 * setData asks HomeViewModel to fetch all histories, and setEvents observes allHistories so that
 * each new list is handed to the RecyclerView and the refresh layout. Rows are bound by
 * bindHistoryItem through a BindingAdapter set up in setView. Removing entries goes through the
 * lazily built MediaDao on a coroutine: local or collected files keep their record with playTime
 * reset, while other records are deleted. Replaying an entry is gated by a rewarded ad before
 * VideoPlayActivity opens.
 */
package app.fileopen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performSuspending
import app.dao.EntityListAction
import app.dao.MediaDao
import app.dao.MediaDaoImpl
import app.db.entity.MediaFile
import app.model2.TypedIdList
import app.reflect.MiscUtils
import app.ui.DialogFactory
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.DefaultDecoration
import com.drake.brv.PageRefreshLayout
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityPlayHistoryBinding
import com.norletor.video.shorts.databinding.ItemHistoryAllBinding
import com.norletor.video.shorts.google.ad.AdEventListener
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.launch
import java.io.File
import kotlin.reflect.typeOf

class PlayHistoryActivity : BaseActivity<ActivityPlayHistoryBinding>(R.layout.activity_play_history) {

    /**
     * Built on first use from the app database; the remove and clear paths cast it to
     * MediaDaoImpl, so they rely on getFavoriteDao returning that type.
     */
    internal val mediaDao: MediaDao by lazy {
        AppDatabase.getInstance(this).getFavoriteDao()
    }

    private val homeViewModel: HomeViewModel by viewModels()
    private var rewardAdUnit: TypedIdList? = com.bumptech.glide.d_2.g()
    /**
     * Set by onAdEarn and read then reset in onAdClose, so a reward earned in one ad never carries
     * over to the next.
     */
    private var isEarn = false

    override fun setData() {
        homeViewModel.fetchAllHistories()
    }

    override fun setEvents() {
        binding.pageRefresh.onEmpty { hideImportButton(this, it) }
        // Each emitted history list replaces the list's contents through onHistoriesChanged.
        homeViewModel.allHistories.observe(this) { onHistoriesChanged(this, it) }
    }

    private fun onHistoriesChanged(bx: PlayHistoryActivity, list: List<MediaFile>) {
        bx.lifecycleScope.launch {
            com.facebook.appevents.cloudbridge.e_2.p(bx.binding.historyList, list, {
                // An empty list and a non-empty list take different calls on the refresh layout,
                // so the page can switch between its empty state and its content.
                if (list.isEmpty()) {
                    PageRefreshLayout.A(bx.binding.pageRefresh)
                } else {
                    PageRefreshLayout.z(bx.binding.pageRefresh, false, 3)
                }
            }, 2)
        }
    }

    override fun setView() {
        immersiveStatusBar(false, binding.rootLayout)
        binding.setOnClickListener(this)
        val rv = binding.historyList
        com.facebook.appevents.cloudbridge.e_2.m(rv, 15)
        val context = rv.context
        val decoration = DefaultDecoration(context)
        configureDecoration(decoration)
        rv.addItemDecoration(decoration)
        val adapter = BindingAdapter()

        adapter.setupAdapter(this, rv)
        rv.adapter = adapter
    }

    override fun onClick(v: View) {
        // Views are matched against the binding's buttons, so only the back and clear buttons
        // react; other clicks are ignored.
        if (v.equals(binding.backButton)) {
            onBackEvent()
        } else if (v.equals(binding.clearButton)) {
            deleteAll()
        }
    }

    private fun deleteAll() {
        val history = com.facebook.appevents.cloudbridge.e_2.k(binding.historyList)
        // The confirmation popup is only built when the list holds at least one entry, so clearing
        // an empty history does nothing.
        if (history != null && !history.isEmpty()) {
            DialogFactory.createConfirmPopup(
                this, getString(R.string.t_delete),
                getString(R.string.t_content_delete_history),
                null, getString(R.string.t_delete),
                { deleteAllHistory(this, history) }
            ).p()
        }
    }

    // Local or collected entries only get their play time reset; all others are deleted.
    private fun deleteAllHistory(bx: PlayHistoryActivity, list: List<*>) {
        // Items that are not MediaFile are dropped, so neither batch below ever contains a foreign
        // model.
        val mediaItems = ArrayList<MediaFile>()
        for (obj in list) {
            if (obj is MediaFile) {
                mediaItems.add(obj)
            }
        }
        val updatedItems = ArrayList<MediaFile>()
        for (mediaFile in mediaItems) {
            if (mediaFile.local || mediaFile.collected) {
                updatedItems.add(mediaFile)
            }
        }
        // The playTime reset happens before the coroutine starts, so the objects passed to the
        // first batch already carry 0.
        for (u in updatedItems) {
            u.playTime = 0L
        }
        val remaining = ArrayList<MediaFile>()
        for (mediaFile in mediaItems) {
            if (!mediaFile.local && !mediaFile.collected) {
                remaining.add(mediaFile)
            }
        }
        com.drake.net.utils.a_2.d(bx) {
            var app = bx.mediaDao as MediaDaoImpl
            // The reset batch (tagged 1) runs before the remaining batch (tagged 0); both use the
            // same DAO database within one coroutine block.
            performSuspending(app.database, false, true,
                EntityListAction(app, updatedItems, 1)
            )
            app = bx.mediaDao as MediaDaoImpl
            performSuspending(app.database, false, true,
                EntityListAction(app, remaining, 0)
            )
        }
    }

    private fun BindingAdapter.setupAdapter(bx: PlayHistoryActivity, rv: RecyclerView) {
        val bindingItemFactory: Any.(Int) -> Int = {
            R.layout.item_history_all
        }
        // A layout is registered by MediaFile's type: interfaces go to interfacePool and classes
        // to typePool, and each MediaFile row inflates item_history_all.
        if (MediaFile::class.java.isInterface) {
            this.interfacePool.put(typeOf<MediaFile>(), bindingItemFactory)
        } else {
            this.typePool.put(typeOf<MediaFile>(), bindingItemFactory)
        }

        this.onBind { bindHistoryItem(this) }

        this.onClick(R.id.item) { onItemClick(bx, this, it) }
        this.onClick(R.id.remove) { onRemoveItem(bx, this, it) }
    }

    private fun onItemClick(
        bx: PlayHistoryActivity,
        holder: BindingViewHolder,
        int: Int
    ) {
        val media = holder.getModel<MediaFile>()
        bx.showRewardInterval("p2_history_play_reward") { openVideoPlayer(bx, media) }
    }

    private fun onRemoveItem(
        bx: PlayHistoryActivity,
        holder: BindingViewHolder,
        int: Int
    ) {
        com.drake.net.utils.a_2.d(bx) {
            val mediaFile = holder.getModel<MediaFile>()
            // Uses the same rule as clearing all: a plain history record is deleted, while a local
            // or collected file only loses its playTime so it stays in the database.
            if (!mediaFile.local && !mediaFile.collected) {
                val app = bx.mediaDao as MediaDaoImpl
                app.deleteMedia(mediaFile)
            } else {
                mediaFile.playTime = 0L
                val local = bx.mediaDao as MediaDaoImpl
                local.updateMedia(mediaFile)
            }
        }
    }

    private fun bindHistoryItem(holder: BindingViewHolder) {
        val binding = holder.getBinding<ItemHistoryAllBinding>()
        val mediaFile = holder.getModel<MediaFile>()

        val dateCreated = mediaFile.createTime
        val fileSize = mediaFile.size
        val isLocal = mediaFile.local
        val file = File(mediaFile.filePath)

        // For a local file, size and date come from the file on disk. For other entries they come
        // from the stored record, and a stored size of 0 shows the date alone. Any exception shows
        // "---".
        binding.durationText.setText(try {
            if (isLocal) {
                MiscUtils.formatFileSize(file.length()) + " · " + MiscUtils.formatSlashDate(file.lastModified())
            } else if (fileSize == 0L) {
                MiscUtils.formatSlashDate(dateCreated)
            } else {
                MiscUtils.formatFileSize(fileSize) + " · " + MiscUtils.formatSlashDate(dateCreated)
            }
        } catch (e: Exception) {
            "---"
        })
        // The remove button's text is the video duration for local files and "---" otherwise. Its
        // visibility is set inside the try, so if reading the duration throws, a local row still
        // shows the button with "---".
        binding.removeButton.setText(try {
            if (isLocal) {
                binding.removeButton.visibility = View.VISIBLE
                MiscUtils.getVideoDuration(file)
            } else {
                binding.removeButton.visibility = View.GONE
                "---"
            }
        } catch (e: Exception) {
            "---"
        })
    }

    private fun hideImportButton(view: View, obj: Any?) {
        // The import button inside the empty-state view is hidden, so the empty history page never
        // offers an import.
        val button: TextView = view.findViewById(R.id.btImport)
        button.setVisibility(8)
    }

    private fun configureDecoration(divider: DefaultDecoration) {
        divider.c = true
        divider.a(MiscUtils.intDpToPx(15), false)
    }

    // Runs next once the reward is earned, or right away when no ad can be shown.
    private fun showRewardInterval(s: String, next: () -> Unit) {
        val rewardAdUnit = this.rewardAdUnit
        // With no reward ad unit, next runs at once, so playback never depends on ads being set
        // up.
        if (rewardAdUnit != null) {
            AdManager.showRewardedWithCooldown(this, rewardAdUnit, s, object :
                AdEventListener {
                override fun onAdShow() {}
                override fun onAdClose() {
                    // Closing the ad plays only when onAdEarn fired first; for example, an ad
                    // closed early leaves isEarn false and nothing opens.
                    if (isEarn) {
                        next()
                    }
                    isEarn = false
                }

                override fun onAdShowFail() {
                    next()
                }

                override fun onAdEarn() {
                    isEarn = true
                }

                override fun onCantShow() {
                    next()
                }
            })
        } else {
            next()
        }
    }

    private fun openVideoPlayer(bx: PlayHistoryActivity, media: MediaFile) {
        // The player receives a one-item list holding only the tapped entry under the "videoList"
        // key.
        val extras = arrayOf("videoList" to listOf(media))
        val intent = Intent(bx, VideoPlayActivity::class.java)
        if (extras.isNotEmpty()) {
            com.facebook.appevents.k_2.r(intent, *extras)
        }
        if (bx !is Activity) {
            intent.addFlags(268435456)
        }
        bx.startActivity(intent)
    }
}
