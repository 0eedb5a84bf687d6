/*
 * Lists bookmarked media, lets the user play an entry behind a rewarded-ad gate, and removes
 * bookmarks. setData asks HomeViewModel for the collected list and setEvents observes it. Each
 * emitted list is pushed into the recycler view, and whether it is empty picks which
 * refresh-layout call follows. A tap on a row goes through showRewardInterval to
 * VideoPlayActivity, while a tap on the remove button rewrites or deletes the row through the
 * activity's own DAO handle.
 */
package app.fileopen

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.dao.MediaDao
import app.db.entity.MediaFile
import app.reflect.MiscUtils
import com.bumptech.glide.d_2
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.setup
import com.drake.net.utils.a_2
import com.facebook.appevents.cloudbridge.e_2
import com.facebook.appevents.k_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityBookmarksBinding
import com.norletor.video.shorts.google.ad.AdEventListener
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.launch

class BookmarksActivity : BaseActivity<ActivityBookmarksBinding>(R.layout.activity_bookmarks) {
    /**
     * Created on first use, which in this class is the first remove tap; it is the favoriteDao of
     * AppDatabase, the same accessor MediaRepository reads the list from.
     */
    private val mediaDao: MediaDao by lazy {
        createMediaDao()
    }

    private fun createMediaDao(): MediaDao {
        return AppDatabase.getInstance(this).favoriteDao
    }

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * When this is null, showRewardInterval skips the ad and runs its callback at once.
     */
    private var rewardAdUnit = d_2.g()

    /**
     * Set by onAdEarn, then read and cleared by onAdClose, so a reward earned during one ad cannot
     * open the player after a later ad that was closed early.
     */
    private var isEarn = false

    /**
     * Only the back image reacts; any other view passed here is ignored.
     */
    override fun onClick(v: View) {
        if (v.equals(binding.imageView)) {
            onBackEvent()
        }
    }

    override fun setView() {
        immersiveStatusBar(false, binding.container)
        binding.setOnClickListener(this)
        binding.recyclerView.run {
            e_2.m(this, 15)
            e_2.h(this, MiscUtils.intDpToPx(5))
            setup(::setupAdapter)
        }
    }

    override fun setData() {
        // Replaces collectList with the DAO's LiveData; this must happen before setEvents attaches
        // its observer, because the observer binds to whatever object collectList holds at that
        // moment.
        homeViewModel.fetchAllCollect()
    }

    override fun setEvents() {
        // The callback's receiver is the empty-state view, and the import button is hidden inside
        // it.
        binding.refreshLayout.onEmpty {
            hideImportButton(this)
        }
        homeViewModel.collectList.observe(this) {
            onCollectListChanged(it)
        }
    }

    private fun onCollectListChanged(list: List<MediaFile>) {
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            e_2.p(binding.recyclerView, list, {
                binding.refreshLayout.apply {
                    if (list.isEmpty()) {
                        PageRefreshLayout.A(this)
                    } else {
                        PageRefreshLayout.z(this, false, 3)
                    }
                }
            }, 2)
        }
    }

    /**
     * Binds MediaFile models to item_bookmarks rows; the row and its remove button get separate
     * click handlers.
     */
    private fun setupAdapter(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<MediaFile>(R.layout.item_bookmarks)
        setup.onClick(R.id.item) {
            onItemClick(this, it)
        }
        setup.onClick(R.id.remove) {
            onRemoveClick(this, it)
        }
    }

    private fun onItemClick(holder: BindingAdapter.BindingViewHolder, i: Int) {
        // Read before the ad is shown, so the closure keeps the tapped file whatever happens to
        // the list while the ad is up.
        val mediaFile = holder.getModel<MediaFile>()
        showRewardInterval("collect_play_reward", next = {
            openVideoPlayer(mediaFile)
        })
    }

    private fun openVideoPlayer(it: MediaFile) {
        // Logs the click, then hands the single tapped file to VideoPlayActivity as a one-element
        // list under the extra key videoList.
        AnalyticsHelper.logStringEvent("Click_event", "collect_play")
        val params = arrayOf<Pair<String, Any?>>("videoList" to listOf(it))
        val intent = Intent(this, VideoPlayActivity::class.java)
        if (params.isNotEmpty()) {
            k_2.r(intent, *params)
        }
        startActivity(intent)
    }

    private fun onRemoveClick(holder: BindingAdapter.BindingViewHolder, i: Int) {
        a_2.d(this) {
            // Example: local false with playTime 0 deletes the row, while local true with playTime
            // 0 keeps it and only clears the bookmark.
            val mediaFile = holder.getModel<MediaFile>()
            // Entries that are neither local nor played exist only as bookmarks and are deleted;
            // anything else just loses its bookmark flag.
            when {
                mediaFile.local -> removeBookmark(mediaFile)
                mediaFile.playTime == 0L -> {
                    mediaDao.delete(mediaFile)
                }

                else -> removeBookmark(mediaFile)
            }
        }
    }

    /**
     * Writes the row back with collected false and collectTime 0 in a single update; being
     * suspend, it can only run from the coroutine block in onRemoveClick.
     */
    private suspend fun removeBookmark(mediaFile: MediaFile) {
        mediaFile.run {
            collected = false
            collectTime = 0L
            mediaDao.update(mediaFile)
        }
    }


    private fun hideImportButton(view: View) {
        view.findViewById<TextView>(R.id.btImport).visibility = View.GONE
    }

    // Runs next directly when no ad unit is available or the ad cannot be shown;
    // after a shown ad it only runs once the reward was earned.
    private fun showRewardInterval(adType: String, next: () -> Unit) {
        rewardAdUnit?.let {
            AdManager
                .showRewardedWithCooldown(this, it, adType, object : AdEventListener {
                    override fun onAdShow() {}

                    // A failed show still runs next, so the action is not blocked by the ad.
                    override fun onAdShowFail() {
                        next.invoke()
                    }

                    override fun onCantShow() {
                        next.invoke()
                    }

                    override fun onAdClose() {
                        // Runs next only when a reward arrived before the close, then resets the
                        // flag for the next ad.
                        if (isEarn) next.invoke()
                        isEarn = false
                    }

                    override fun onAdEarn() {
                        isEarn = true
                    }
                })
        } ?: next.invoke()
    }
}
