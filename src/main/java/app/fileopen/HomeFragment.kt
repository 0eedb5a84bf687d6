/*
 * Drives a home screen that lists local videos, recent play-history entries and, for one
 * preference group, a user list, each fed by LiveData from two view models into three
 * BindingAdapter lists. Taps on items and header views start other activities, and several of
 * these actions first pass through a rewarded or interstitial ad gate that decides when the
 * follow-up action runs. Subscription state from UserPrefs hides ads and the user panel, and
 * replaces the subscribe screen with a dialog chain that ends on the store's subscription page.
 * Importing uses the system video picker and saves the chosen item through MediaRepository2 behind
 * a loading dialog.
 */
package app.fileopen

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.ShortsApplication
import app.core.SubscriptionActivity
import app.db.entity.MediaFile
import app.db.entity.User
import app.settings.UserPrefs
import app.ui.DialogFactory
import com.android.billingclient.api.Purchase
import com.bumptech.glide.d_2
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.net.utils.a_2
import com.facebook.appevents.cloudbridge.e_2
import com.facebook.appevents.k_2
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentP2Binding
import com.norletor.video.shorts.dialog.VideoMorePopup
import com.norletor.video.shorts.google.ad.AdEventListener
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import com.norletor.video.shorts.room.AppDatabase
import app.net.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.ResponseLogger
import app.reflect.MiscUtils

class HomeFragment: BaseNavFragment<FragmentP2Binding>(R.layout.fragment_p2) {
    /**
     * Both view models are scoped to this fragment, so setData, which requests loads, and
     * setEvents, which observes the results, share the same LiveData.
     */
    private val userViewModel: UserViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Lazy, so the database DAO and the repository are only created on first use; the DAO from
     * getTagDao is used here to persist User changes.
     */
    private val userDao by lazy { createUserDao() }
    private val mediaRepo by lazy { createParseRepository() }
    private val loadingDialog by lazy { createLoadingDialog() }
    /**
     * Each ad unit may be null, and every use below checks for null and skips the ad, still
     * running the follow-up where there is one.
     */
    private var insertAdUnit = d_2.e(0)
    private var rewardAdUnit = d_2.g()
    private var nativeAdUnit = d_2.f(0)

    private fun createLoadingDialog() = DialogFactory.createLoadingPopup(parentActivity)

    /**
     * Preloads each available ad unit; the native ad goes into binding.nativeView under the
     * placement tag native_p2_home.
     */
    override fun initAds() {
        insertAdUnit?.let { AdManager.preloadInterstitial(parentActivity, it) }
        rewardAdUnit?.let { AdManager.preloadRewarded(parentActivity, it, false) }
        nativeAdUnit?.let { AdManager.loadNativeAdInActivity(0, parentActivity, binding.nativeView, it, "native_p2_home") }
    }

    override fun setView() {
        topViewMargin(binding.frameContainer)
        // Hands this fragment to the binding as the click listener; onClick sorts clicks by view
        // identity.
        binding.setOnClickListener(this)
        setup3Rv()
    }

    override fun setEvents() {
        // When pageRefresh shows its empty layout, onEmptyViewBound wires up the import button
        // inside it.
        binding.pageRefresh.onEmpty(::onEmptyViewBound)
        // Each observer uses this fragment as lifecycle owner and rebinds one list section.
        homeViewModel.mediaList.observe(this, ::onMediaListChanged)
        homeViewModel.tenHistories.observe(this, ::onHistoryListChanged)
        userViewModel.userEntities.observe(this, ::onUserListChanged)
    }

    /**
     * Users are only requested in preference group two; onUserListChanged checks the group again
     * and keeps the section hidden otherwise.
     */
    override fun setData() {
        homeViewModel.fetchAllLocalMedia()
        homeViewModel.fetch10Histories()
        if (UserPrefs.isAbcGroupTwo()) {
            userViewModel.fetchUsersByOpenPageTime()
        }
    }

    /**
     * Views not matched below are ignored; rightIcon and userPanel lead to the same subscription
     * entry.
     */
    override fun onClick(v: View) {
        if (v == binding.leftIcon) {
            onImportClick(v)
        } else if (v == binding.headerLayout) {
            openCollections()
        } else if (v == binding.tabLayout) {
            openPlayHistory()
        } else if (v == binding.bottomLayout) {
            openEmptyActivity()
        } else if (v == binding.rightIcon || v == binding.userPanel) {
            openSubscription()
        }
    }

    /**
     * The purchase list is not inspected; visibility follows the stored UserPrefs flag, hiding the
     * user panel and the native ad for subscribers.
     */
    override fun onPurchasesQuery(purchases: List<Purchase>) {
        val isSubs = UserPrefs.isSubsUser2()
        binding.userPanel.isGone = isSubs
        binding.nativeView.isGone = isSubs
    }

    override fun onResume() {
        super.onResume()
        // The pro guide animation shows only while its guide has not ended and the user is not
        // subscribed, and this is rechecked on every resume.
        binding.animProGuide.isVisible = !UserPrefs.isSubsGuideEnd && !UserPrefs.isSubsUser2()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The native ad view is destroyed together with the fragment's view, after the superclass
        // teardown.
        binding.nativeView.destroy()
    }

    private fun createUserDao() =
        AppDatabase.getDatabase(AppContext.context()).getTagDao()

    private fun createParseRepository() =
        MediaRepository2(AppContext.application())

    /**
     * Sets up three lists: local media with row and more-button clicks, history with a divider and
     * one click target, and users styled like history.
     */
    private fun setup3Rv() {
        val rvMedia = binding.mediaList
        e_2.m(rvMedia, 15)
        e_2.h(rvMedia, MiscUtils.intDpToPx(5))
        rvMedia.setup {
            addType<MediaFile>(R.layout.item_media)
            // Both ids share one handler, which receives the clicked id as its third argument.
            onClick(R.id.item, R.id.btnMore) { onMediaItemClick(this@setup, this, it) }
            // Items count as the same only when they are equal. Because areContentsTheSame always
            // returns false, every matched item is treated as changed and is rebound with the
            // payload from getChangePayload.
            itemDifferCallback = object : ItemDifferCallback {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return oldItem == newItem
                }

                override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                    val newMedia = newItem as MediaFile
                    val oldMedia = oldItem as MediaFile
                    // The payload is the new file name when it differs, so renaming a.mp4 to b.mp4
                    // gives b.mp4; otherwise the old item itself is passed.
                    return if (newMedia.fileName != oldMedia.fileName) newMedia.fileName else oldItem
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return false
                }
            }
        }
        val rvHistory = binding.historyList
        e_2.m(rvHistory, 14)
        rvHistory.divider {
            b = true
            c = true
            setDivider(MiscUtils.intDpToPx(15), false)
        }.setup {
            addType<MediaFile>(R.layout.item_history)
            onClick(R.id.item, ::onHistoryItemClick)
        }
        val rvUser = binding.userList
        e_2.m(rvUser, 14)
        rvUser.divider {
            b = true
            c = true
            setDivider(MiscUtils.intDpToPx(15), false)
        }.setup {
            addType<User>(R.layout.item_user)
            onClick(R.id.item, ::onUserItemClick)
        }
    }

    /**
     * Created on the first showUnSubsDialog call and reused afterwards; its confirm action opens
     * the store's subscription management page.
     */
    private val unSubsDialog by lazy { createUnSubsDialog() }

    private fun createUnSubsDialog() : BasePopupView {
        return DialogFactory.createTipsConfirmPopup(
            parentActivity,
            R.drawable.d_ic_sorry_help,
            getString(R.string.sorry_help),
            getString(R.string.manage_subs),
            getString(R.string.cancel),
        ) {
            openSubscriptionsPage()
        }
    }

    private fun showUnSubsDialog() {
        unSubsDialog.show()
    }

    /**
     * Builds a view intent for the store's subscription page, keyed by this app's package name;
     * setPackage limits it to the store app.
     */
    private fun openSubscriptionsPage() {
        val context = parentActivity
        val packageName = context.packageName
        val url = "https://play.google.com/store/account/subscriptions?package=$packageName"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.setPackage("com.android.vending")
        context.startActivity(intent)
    }

    /**
     * Shown to current subscribers instead of the subscription screen; confirming leads on to the
     * unsubscribe dialog, so the chain runs tips, then unsubscribe help, then the store page.
     */
    private val subsTipsDialog by lazy { createSubsTipsDialog() }

    private fun createSubsTipsDialog() : BasePopupView {
        return DialogFactory.createTipsConfirmPopup(
            parentActivity,
            R.drawable.d_ic_diamond_big,
            getString(R.string.current_premium),
            getString(R.string.unsubscribe),
            getString(R.string.ok),
        ) {
            showUnSubsDialog()
        }
    }

    /**
     * longClick holds the id of the clicked view, not a long-press flag: a tap on the row plays
     * through the rewarded gate, and the more button opens VideoMorePopup for the item.
     */
    private fun onMediaItemClick(adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, longClick: Int) {
        val item = holder.getModel<MediaFile>()
        if (longClick == R.id.item) {
            AnalyticsHelper.logStringEvent("Click_event", "p2_home_play_local")
            showRewardedInterval("p2_local_play_reward") {
                onFileItemClicked(holder, adapter)
            }
        } else if (longClick == R.id.btnMore) {
            // Popup settings are set field by field on the builder, which is then attached as
            // popupInfo before show.
            val builder = j8.l_2()
            builder.a = true
            builder.b = true
            builder.c = null
            builder.e = true
            builder.f = 0
            builder.g = 0
            builder.i = true
            builder.k = 0
            builder.j = true
            builder.k = Color.parseColor("#7F000000")
            builder.g = 1
            val popupView: BasePopupView = VideoMorePopup(parentActivity, item)
            popupView.popupInfo = builder
            popupView.show()
        }
    }

    /**
     * Passes the tapped model position as selectPosition, together with the value under videoList
     * taken from the adapter.
     */
    fun onFileItemClicked(holder: BindingAdapter.BindingViewHolder, adapter: BindingAdapter) {
        val position = holder.modelPosition
        openActivity<VideoPlayActivity>(
            "selectPosition" to position,
            "videoList" to adapter.y
        )
    }

    private fun onHistoryItemClick(holder: BindingAdapter.BindingViewHolder, @Suppress("UNUSED_PARAMETER") longClick: Int) {
        val item = holder.getModel<MediaFile>()
        AnalyticsHelper.logStringEvent("Click_event", "p2_home_play_history")

        showRewardedInterval("p2_home_play_history_reward") { openHistoryVideo(item) }
    }

    /**
     * History playback sends a one-item list and no selectPosition, unlike onFileItemClicked.
     */
    private fun openHistoryVideo(item: MediaFile) {
        openActivity<VideoPlayActivity>(
            "videoList" to listOf(item)
        )
    }

    /**
     * Uses the load-page mode of the interstitial gate, so the user page opens at once and the ad
     * follows.
     */
    private fun onUserItemClick(holder: BindingAdapter.BindingViewHolder, @Suppress("UNUSED_PARAMETER") longClick: Int) {
        showIntersInterval("p2_index_user_item_insert", true) {
            onUserEntityClicked(holder)
        }
    }

    private fun onUserEntityClicked(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<User>()
        // The open time is set on the model before the update call, so the stored row records this
        // visit.
        item.openPageTime = System.currentTimeMillis()
        openActivity<UserIndexActivity>(
            "currentUid" to item.uid,
        )
        a_2.c(this) {
            userDao.update(item)
        }
    }

    /**
     * Shared by all rewarded shows: onAdEarn sets it, and onAdClose reads and then clears it.
     */
    private var isEarn = false

    /**
     * Rewarded gate: with no ad unit, next runs at once. With a unit, next runs on close only
     * after a reward, or right away when the ad cannot show or fails to show. For example, earning
     * and then closing runs next once, while closing early skips it.
     */
    private fun showRewardedInterval(logTrigger: String, next: () -> Unit) {
        val adUnit = rewardAdUnit
        if (adUnit != null) {
            val listener = object : AdEventListener {
                override fun onAdShow() {
                }

                override fun onAdEarn() {
                    isEarn = true
                }

                override fun onAdClose() {
                    if (isEarn) {
                        next.invoke()
                    }
                    // Cleared after every close, so a reward from one show cannot release a later,
                    // unrewarded one.
                    isEarn = false
                }

                override fun onCantShow() {
                    next.invoke()
                }

                override fun onAdShowFail() {
                    next.invoke()
                }
            }
            AdManager.showRewardedWithCooldown(
                parentActivity,
                adUnit,
                logTrigger,
                listener
            )
            // The return keeps the fallback call below from running next a second time.
            return
        }
        next.invoke()
    }

    // With isLoadPage, next runs right away and the ad follows; otherwise next runs once the ad is done.
    private fun showIntersInterval(
        logTrigger: String,
        isLoadPage: Boolean = false,
        next: () -> Unit
    ) {
        // Subscribers skip the ad entirely, and next runs exactly once.
        if (UserPrefs.isSubsUser2()) {
            next.invoke()
            return
        }
        // In load-page mode next has already run here, so each listener callback and the null-unit
        // branch check !isLoadPage to avoid running it twice.
        if (isLoadPage) {
            next.invoke()
        }
        // With no interstitial unit, the run block below calls next instead, unless it already ran
        // in load-page mode.
        insertAdUnit?.let { adUnit ->
            val listener = object : AdEventListener {
                override fun onAdShow() {
                }

                override fun onAdEarn() {

                }

                // Unlike the rewarded gate, any close releases next, with no earn check.
                override fun onAdClose() {
                    if (!isLoadPage) {
                        next.invoke()
                    }
                }

                override fun onCantShow() {
                    if (!isLoadPage) {
                        next.invoke()
                    }
                }

                override fun onAdShowFail() {
                    if (!isLoadPage) {
                        next.invoke()
                    }
                }
            }
            AdManager.showInterstitialWithCooldown(
                parentActivity,
                adUnit,
                logTrigger,
                listener
            )
        } ?: run { if (!isLoadPage) next.invoke() }
    }

    /**
     * Starts UserListActivity behind the load-page interstitial.
     */
    private fun openEmptyActivity() {
        showIntersInterval("p2_index_user_view_all_insert", true) {
            openActivity<UserListActivity>()
        }
    }

    /**
     * Makes the import button in the empty layout open the same picker as the header icon.
     */
    private fun onEmptyViewBound(itemView: View, viewType: Any?) {
        val tvImport = itemView.findViewById<TextView>(R.id.btImport)
        tvImport.setOnClickListener { selectDeviceMedia() }
    }

    private fun onImportClick(@Suppress("UNUSED_PARAMETER") view: View) {
        selectDeviceMedia()
    }

    /**
     * Picks one video from shared storage with ACTION_PICK; splashShown stays true while the
     * picker is open and is cleared in the result callback on every outcome.
     */
    private fun selectDeviceMedia() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        videoActForResult.launch(intent)
        ShortsApplication.splashShown = true
        AnalyticsHelper.logStringEvent("Click_event", "p2_home_import_media")
    }

    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment reaches the created state.
     */
    private val videoActForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ResponseLogger.traceCallSite(12)
        val resultCode = it.resultCode
        // Only RESULT_OK with a non-null data intent continues; a cancel or an empty result just
        // resets splashShown.
        when(resultCode) {
            Activity.RESULT_OK -> {
                val data = it.data
                if (data != null) {
                    // The import uses the normal interstitial mode, so saving starts only after
                    // the ad closes or fails to show.
                    showIntersInterval("p2_import_media_insert") { onImportIntentReceived(data) }
                }
            }
        }
        ShortsApplication.splashShown = false
    }

    private fun onImportIntentReceived(intent: Intent) {
        // The loading dialog is shown before the coroutine and dismissed inside it; lifecycleScope
        // cancels the work if the fragment is destroyed.
        loadingDialog.show()
        lifecycleScope.launch {
            delay(360)
            // intent.data is the picked content URI; the Boolean result chooses the success or
            // failure message below.
            val result = mediaRepo.saveMedia2Device(intent.data)
            // The message is posted from dismissWith's callback, so it appears only after the
            // loading dialog has gone.
            loadingDialog.dismissWith {
                if (result) {
                    k_2.n(R.string.t_import_success, 6)
                } else {
                    k_2.k(R.string.t_import_failed, 6)
                }
            }
        }
    }

    /**
     * An empty history hides the whole section at once; otherwise the section is made visible in
     * the callback passed along with the data.
     */
    private fun onHistoryListChanged(data: List<MediaFile>) {
        if (data.isEmpty()) {
            binding.historyLayout.isVisible = false
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            e_2.p(binding.historyList, data, {
                binding.historyLayout.isVisible = true
            }, 2)
        }
    }

    /**
     * The empty case is not checked here; refreshMediaPage, reached through the callback, switches
     * pageRefresh between its empty and content states.
     */
    private fun onMediaListChanged(list: List<MediaFile>) {
        lifecycleScope.launch {
            e_2.p(binding.mediaList, list, {
                refreshMediaPage(list)
            }, 2)
        }
    }

    /**
     * The group check is repeated here, so the section stays hidden outside group two even if
     * users arrive.
     */
    private fun onUserListChanged(data: List<User>) {
        val isAbcGroupTwo = UserPrefs.isAbcGroupTwo()
        if (!isAbcGroupTwo || data.isEmpty()) {
            binding.userLayout.isVisible = false
            return
        }
        e_2.q(binding.userList, data)
        binding.userLayout.isVisible = true
    }

    /**
     * For example, an empty list shows the empty layout with its import button, and one or more
     * files show the list content.
     */
    private fun refreshMediaPage(list: List<MediaFile>) {
        if (list.isEmpty()) {
            binding.pageRefresh.showEmpty()
            return
        }
        binding.pageRefresh.showContent()
    }

    private fun openCollections() {
        openActivity<BookmarksActivity>()

        AnalyticsHelper.logStringEvent("Click_event", "p2_home_open_collect")
    }

    private fun openPlayHistory() {
        openActivity<PlayHistoryActivity>()

        AnalyticsHelper.logStringEvent("Click_event", "p2_home_view_all_history")
    }

    /**
     * Subscribers see the tips dialog chain instead of the purchase screen.
     */
    private fun openSubscription() {
        if (UserPrefs.isSubsUser2()) {
            showSubsTipsDialog()
            return
        }
        openActivity<SubscriptionActivity>()
    }

    private fun showSubsTipsDialog() {
        subsTipsDialog.show()
    }

    // Starts T with params as extras; does nothing when detached.
    private inline fun <reified T> openActivity(vararg params: Pair<String, Any?>) {
        // Reads the fragment's context once, which is null when the fragment is detached, so the
        // null check and the Intent use the same value.
        val context = context
        val intent = if (context != null) {
            Intent(context, T::class.java).apply {
                if (params.isNotEmpty()) {
                    k_2.r(this, *params)
                }
            }
        } else {
            return
        }
        startActivity(intent)
    }
}
