/*
 * Shows one user's profile page, with the user from the view model in the header, a horizontal
 * strip of recommended users, and three file lists switched by a tab strip, plus a native ad and
 * interstitials that subscribers skip. Lifecycle order matters: setData fills rvUis before setRv
 * builds every adapter, because setTabRv's final setChecked already toggles those lists. setEvents
 * then wires the refresh layout: onLoading observes user data, onRefresh loads the pages while a
 * fake progress bar runs, and showLoading comes last so every handler is attached first. Intent
 * extras read through bundle delegates decide how back navigation leaves the screen.
 */
package app.fileopen

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.interval.Interval
import com.drake.net.utils.a_2
import com.drake.serialize.intent.bundle
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityUserIndexBinding
import com.norletor.video.shorts.databinding.ItemFileBinding
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.room.AppDatabase
import app.core.MainActivity
import app.dao.UserDao
import app.db.entity.User
import app.delegate.ValueDelegate
import app.dto.FileNode
import app.dto.FilterItem
import app.reflect.intDpToPx
import app.model2.TypedIdList
import app.player.FileOpener
import app.settings.UserPrefs
import app.ui.DialogFactory
import java.util.concurrent.TimeUnit

class UserIndexActivity :
    BaseActivity<ActivityUserIndexBinding>(R.layout.activity_user_index) {

    /**
     * Uid of the profile being shown; follow, unfollow and filtering the recommendations all
     * depend on it, and each of them does nothing for this user when it is null.
     */
    val currentUid: String? by bundle()
    private val isFromSelf: Boolean by bundle(false)
    private val isFromAscribed: Boolean by bundle(false)
    private val isFromHomeAvatar: Boolean by bundle(false)
    val ascribedFileId: String? by bundle()

    var fileTotalPageCount: Int by ValueDelegate(12)

    private val userViewModel: UserViewModel by viewModels()
    /**
     * Lists in tab order (all, hot, recent); a list's index here must match its tab's position in
     * recyclerFifth, because onChecked shows the list by that position.
     */
    private lateinit var rvUis: List<RecyclerView>

    val userDao: UserDao by lazy {
        AppDatabase.getInstance(this)
            .getTagDao()
    }

    /**
     * The purchases argument is not read; visibility comes only from the stored subscriber flag,
     * so subscribers never see the banner.
     */
    override fun onPurchasesQuery(purchases: List<Purchase>) {
        val isSubsUser = UserPrefs.isSubsUser2()
        binding.adView.visibility = if (!isSubsUser) View.VISIBLE else View.GONE
    }

    /**
     * Opened from the home avatar or from an ascribed file, the screen reopens MainActivity and
     * passes whether the avatar path was used; opened from another profile, it only turns off the
     * exit animation.
     */
    override fun onBackEvent() {
        super.onBackEvent()
        if (isFromHomeAvatar || isFromAscribed) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtra("isFromAvatarIntentBack", isFromHomeAvatar)
            })
        } else if (isFromSelf) {
            overridePendingTransition(0, 0)
        }
    }

    private var insertAdUnit: TypedIdList? = d_2.e(0)

    /**
     * Fake loading progress, ticking every 30 ms and adding 1 until it reaches 90; from 0 that
     * takes 90 ticks, about 2.7 seconds, and the bar then holds at 90 until the interval finishes.
     */
    val timerTask: Interval by lazy {
        Interval(30, TimeUnit.MILLISECONDS).life(this).subscribe {
            if (binding.progressBar.progress == 90) return@subscribe
            binding.progressBar.apply {
                visibility = View.VISIBLE
                progress += 1
            }
        }.finish {
            // On finish the bar jumps to 100 before being hidden, so the user sees the load
            // complete.
            binding.progressBar.progress = 100
            a_2.d(this@UserIndexActivity) {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backImage -> {
                onBackEvent()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The native ad view is destroyed together with the activity so it does not outlive it.
        binding.adView.destroy()
    }

    override fun setEvents() {
        super.setEvents()
        debounceClickEvent()
        binding.refreshLayout.setRefreshEnableWhenEmpty(false)
        binding.refreshLayout.setRefreshEnableWhenError(false)
        binding.refreshLayout.onContent {
            // The native ad is requested only once content is shown, and only when d_2.f(0)
            // returns a unit.
            d_2.f(0)?.let {
                AdManager.loadNativeAdInActivity(0, this@UserIndexActivity, binding.adView, it, "native_user_index")
            }
        }
        binding.refreshLayout.onLoading {
            userViewModel.fetchUsersById()
            userViewModel.recommendUsers.observe(this@UserIndexActivity) { users ->
                val others = users.filter { it.uid != currentUid }
                // The profile owner is removed first; when the full list has 10 or more users, at
                // most 7 others are added, so 12 users including the owner gives 11 others and 7
                // shown, while 9 users shows all of the others.
                binding.recyclerFourth.addModels(if (users.size >= 10) others.take(7) else others)
            }
            currentUid?.let { uid ->
                userViewModel.loadCurrentUser(uid).observe(this@UserIndexActivity) {
                    binding.setViewModel(it)
                }
            }
        }
        // Started before the refresh handler is registered, so the bar runs from the first load;
        // both the success and the failure paths of onRefresh stop it.
        timerTask.start()
        binding.refreshLayout.onRefresh {
            preloadIndex = -1
            // Jump to the ascribed file only on the first load of the list
            val locateAscribedFile =
                !ascribedFileId.isNullOrEmpty() && binding.recyclerFirst.models.isNullOrEmpty()
            // The flag is taken before this block because loadPages fills recyclerFirst, after
            // which the list would no longer be empty.
            a_2.a(this) {
                // The page at index is added to the list (the first one replaces it), with the hot and recent tabs.
                loadPages(this@onRefresh, false)
                val files = binding.recyclerFirst.models.orEmpty().filterIsInstance<FileNode>()
                if (locateAscribedFile) {
                    val position = files.indexOfFirst { it.fileId == ascribedFileId }
                    // A file id not found gives -1, and then the list keeps its position.
                    if (position >= 0) binding.recyclerFirst.scrollToPosition(position)
                }
                timerTask.stop()
            }.catch {
                timerTask.stop()
            }
        }
        // Called last, so the content, loading and refresh handlers above are all in place when
        // the first load begins.
        binding.refreshLayout.showLoading()
    }

    override fun setView() {
        immersiveStatusBar(false, binding.contentLayout)
        binding.setOnClickListener(this)
    }

    override fun setData() {
        // Must run before setRv, because setTabRv checks tab 0 and its onChecked walks this
        // lateinit list.
        rvUis = listOf(
            binding.recyclerFirst,
            binding.recyclerSecond,
            binding.recyclerThird
        )
        setRv()
    }

    /** Debounced follow/unfollow on the subscribe button. */
    private fun debounceClickEvent() {
        // The button's selected state stands for "subscribed"; clicks within 500 ms of each other
        // are dropped.
        c_2.i(binding.btSub, 500L, { v: Any? -> v as View
            // Unfollowing asks for confirmation first, while following takes effect at once; both
            // write the flag to the database and then update the button.
            if (v.isSelected) {
                DialogFactory.createConfirmPopup(
                    context = this@UserIndexActivity,
                    title = getString(R.string.t_subscribe),
                    content = getString(R.string.t_confirm_unfollow),
                    confirm = getString(R.string.yes),
                    dismiss = getString(R.string.t_no),
                    confirmListener = {
                        a_2.d(this@UserIndexActivity) {
                            currentUid?.let { userDao.updateSubscribed(it, false) }
                            binding.btSub.isSelected = false
                        }
                    }
                ).show()
            } else {
                a_2.d(this@UserIndexActivity) {
                    currentUid?.let { userDao.updateSubscribed(it, true) }
                    binding.btSub.isSelected = true
                }
            }
        } as kotlin.jvm.functions.Function1<Any?, Any?>)
    }

    private fun setRv() {
        // Recommended users are followed or unfollowed by writing the changed User back through
        // userDao.update.
        binding.recyclerFourth.linear(RecyclerView.HORIZONTAL)
            .divider {
                startVisible = true
                endVisible = true
                setDivider(15.intDpToPx(), false)
            }
            .setup {
                addType<User>(R.layout.item_user_info_recommend)
                onClick(R.id.item) {
                    // With reEnterAdsPlayInterval true, the navigation runs at once and the
                    // interstitial is then offered on top of it.
                    showInsertInterval("user_index_recommend_item_insert", true) {
                        val user = getModel<User>()
                        // Recording the visit time before the new profile opens lets the stored
                        // user show when it was last viewed.
                        user.lastVisitTime = System.currentTimeMillis()
                        a_2.d(this@UserIndexActivity) { userDao.update(user) }
                        startActivity(Intent(this@UserIndexActivity, UserIndexActivity::class.java).apply {
                            putExtra("currentUid", user.uid)
                            // isFromSelf makes back on the new profile screen skip the transition
                            // animation, matching this line's zero-animation opening.
                            putExtra("isFromSelf", true)
                        })
                        overridePendingTransition(0, 0)
                    }
                }
                onClick(R.id.ivSub) {
                    val user = getModel<User>()
                    if (user.subscribed) {
                        DialogFactory.createConfirmPopup(
                            context = this@UserIndexActivity,
                            title = getString(R.string.t_subscribe),
                            content = getString(R.string.t_confirm_unfollow),
                            confirm = getString(R.string.yes),
                            dismiss = getString(R.string.t_no),
                            confirmListener = {
                                user.subscribed = false
                                a_2.d(this@UserIndexActivity) { userDao.update(user) }
                            }
                        ).show()
                    } else {
                        user.subscribed = true
                        a_2.d(this@UserIndexActivity) { userDao.update(user) }
                    }
                }
                onBind { }
            }
        setTabRv()
        binding.recyclerFirst.linear().divider {
            setDivider(15.intDpToPx(), false)
            // Spacing is drawn only around file rows, not around other models the paging load may
            // add.
            onEnabled { getModel<Any?>() is FileNode }
        }.setup {
            addType<FileNode> {
                // The layout is picked per item, so folders and files share one list with
                // different rows.
                if (fileMeta.isFolder) R.layout.item_file_folder else R.layout.item_file
            }
            onClick(R.id.item) {
                val fileNode = getModel<FileNode>()
                val view: ImageView? =
                    if (!fileNode.fileMeta.isFolder) getBinding<ItemFileBinding>().thumbView else null
                rvItemClickOpenAct(models, getModel(), view)
            }
            onClick(R.id.btnMore) {
                DialogFactory.createFileMorePopup(this@UserIndexActivity, getModel()).show()
            }
        }
        binding.recyclerSecond.grid(2).divider {
            orientation = DividerOrientation.GRID
            startVisible = true
            endVisible = true
            setDivider(15.intDpToPx(), false)
        }.setup {
            addType<FileNode>(
                R.layout.item_file_grid
            )
            onClick(R.id.item) { rvItemClickOpenAct(models, getModel()) }
            onClick(R.id.btnMore) {
                DialogFactory.createFileMorePopup(this@UserIndexActivity, getModel()).show()
            }
        }
        binding.recyclerThird.grid(2).divider {
            orientation = DividerOrientation.GRID
            startVisible = true
            endVisible = true
            setDivider(15.intDpToPx(), false)
        }.setup {
            addType<FileNode>(
                R.layout.item_file_grid
            )
            onClick(R.id.item) { rvItemClickOpenAct(models, getModel()) }
            onClick(R.id.btnMore) {
                DialogFactory.createFileMorePopup(this@UserIndexActivity, getModel()).show()
            }

        }

    }

    private fun setTabRv() {
        binding.recyclerFifth.linear(RecyclerView.HORIZONTAL).setup {
            addType<FilterItem>(R.layout.item_sticky_tab)
            singleMode = true
            // singleMode keeps one tab checked, and the list with the same index as the checked
            // tab is the only one left visible.
            onChecked { position: Int, checked: Boolean, _ ->
                val filterItem: FilterItem = getModel(position)
                filterItem.selected = checked
                filterItem.notifyChange()
                rvUis.forEachIndexed { index, recyclerView ->
                    recyclerView.visibility = if (index == position) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            onClick(R.id.item) {
                // A click on the tab already selected is ignored, so a tab can't be unchecked into
                // a state with no visible list.
                if (getModel<FilterItem>().selected) return@onClick
                setChecked(modelPosition, !getModel<FilterItem>().selected)
            }
        }
            .models =
            arrayOf(
                FilterItem(getString(R.string.t_all)),
                FilterItem(getString(R.string.t_hot), isHot = true),
                FilterItem(getString(R.string.t_recently))
            ).toList()
        // Checking the first tab here shows recyclerFirst and hides the other two lists at
        // startup.
        binding.recyclerFifth.bindingAdapter.setChecked(0, true)
    }

    /** Opens [fileNode]; media items of [list] go along with the clicked item's index among them. */
    private fun rvItemClickOpenAct(list: List<Any?>?, fileNode: FileNode, view: ImageView? = null) {
        // Only video nodes go to the player as its playlist; the index is counted within that
        // filtered list, not within the full list.
        val mediaList = list?.filter { it is FileNode && it.fileMeta.isVideo }
        if (fileNode.fileMeta.isFolder) {
            FileOpener.open(this, fileNode, null, null, null)
            return
        }
        // For [folder, video A, image, video B], clicking B gives mediaList [A, B] and index 1;
        // clicking a non-video file gives -1.
        val index = mediaList?.indexOfFirst { it is FileNode && it.fileId == fileNode.fileId }
        FileOpener.open(this, fileNode, mediaList, index, view)
    }

    private fun showInsertInterval(
        adPlacement: String,
        reEnterAdsPlayInterval: Boolean = false,
        onAdClosed: () -> Unit
    ) {
        // Subscribers get the action straight away and no ad.
        val isSubsUser = UserPrefs.isSubsUser2()
        if (isSubsUser) {
            onAdClosed()
            return
        }
        // Here the action runs before the ad, and the listener below does not repeat it; otherwise
        // it runs only from the listener callback.
        if (reEnterAdsPlayInterval) {
            onAdClosed()
        }
        // When insertAdUnit is null no ad is shown, and with reEnterAdsPlayInterval false
        // onAdClosed is then never called.
        insertAdUnit?.let {
            AdManager.showInterstitialWithCooldown(
                activity = this,
                unit = it,
                position = adPlacement,
                callback = InsertIntervalAdListener(reEnterAdsPlayInterval) {
                    if (!reEnterAdsPlayInterval) {
                        onAdClosed()
                    }
                }
            )
        }
    }

}
