/*
 * Shows two lists of User rows, opened users and recommended users, each bound through a
 * BindingAdapter and filled from UserViewModel LiveData once the state layout starts loading. A
 * row tap goes through showInsertInterval, then stamps the user's open time, upserts it through
 * userDao and starts UserIndexActivity with the uid. The subscribe icon on recommended rows flips
 * the subscribed flag and upserts the user, asking for confirmation only when unsubscribing.
 * Pull-to-refresh calls RefreshManager.refresh inside a coroutine scope.
 */
package app.fileopen

import android.view.View
import androidx.activity.viewModels
import app.core.ShortsApplication
import app.dao.UserDao
import app.db.entity.User
import app.refresh.RefreshManager
import app.settings.UserPrefs
import app.ui.DialogFactory
import app.reflect.intDpToPx
import com.drake.brv.BindingAdapter
import ext.startActivity
import com.drake.brv.listener.ItemDifferCallback
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityUserListBinding
import com.norletor.video.shorts.google.ad.AdEventListener
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.room.AppDatabase

class UserListActivity : BaseActivity<ActivityUserListBinding>(R.layout.activity_user_list) {

    /**
     * Built on first use, so the database is opened only when a click handler first writes a user.
     */
    private val userDao: UserDao by lazy {
        AppDatabase.getDatabase(ShortsApplication.instance).getTagDao()
    }
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Nullable ad unit; when it is null, showInsertInterval shows no interstitial.
     */
    private var insertAdUnit = com.bumptech.glide.d_2.e(0)

    override fun setView() {
        immersiveStatusBar(false, binding.contentLayout)

        binding.setOnClickListener(this)

        val rvUser = binding.recyclerUser
        e_2.l(rvUser, 5)
        e_2.h(rvUser, intDpToPx(15))

        rvUser.adapter = BindingAdapter().apply {

            addType<User>(R.layout.item_user1)

            onClick(R.id.item){
                showInsertInterval("user_list_page_item_insert", true){
                    onUserItemOpen(this)
                }
            }

            // Every pair counts as the same item with changed contents, so a new list rebinds rows
            // in place, and the payload is the Boolean result of equals.
            itemDifferCallback = object : ItemDifferCallback {
                override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = false

                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true
            }
        }

        val rvRecommend = binding.recyclerRecommend
        e_2.m(rvRecommend, 15)
        e_2.h(rvRecommend, intDpToPx(20))

        rvRecommend.adapter = BindingAdapter().apply {

            addType<User>(R.layout.item_user_recommend)

            onClick(R.id.item){
                showInsertInterval("user_list_page_recommend_item_insert", true){
                    onRecommendItemOpen(this)
                }
            }

            // Handles only the subscribe icon, so subscribing does not trigger the item click, the
            // ad or navigation.
            onClick(R.id.ivSub){
                onSubscribeClick(this)
            }

            itemDifferCallback = object : ItemDifferCallback {
                override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = false

                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true
            }
        }
    }

    override fun setData() {

    }

    override fun setEvents() {
        // Fetches and observer registration run inside the loading callback, so nothing is queried
        // before showLoading at the end of the chain fires it.
        binding.stateLayout.onLoading{
            userViewModel.fetchUsersByIsOpen()
            userViewModel.fetchUsersById()

            userViewModel.recommendUsers.observe(this@UserListActivity) { users ->
                e_2.p(binding.recyclerRecommend, users, null, 6)
            }

            userViewModel.openedUsers.observe(this@UserListActivity) { users ->
                e_2.p(binding.recyclerUser, users, null, 6)
            }
        }.onRefresh {
            scope {
                RefreshManager.refresh()
            }
        }.showLoading()
    }

    override fun onClick(v: View) {
        when (v) {

            binding.backImage -> onBackEvent()
        }
    }

    private fun onUserItemOpen(holder: BindingAdapter.BindingViewHolder) {
        val user = holder.getModel<User>()
        // The timestamp is set on the bound model before the upsert, so the saved row carries the
        // new open time.
        user.openPageTime = System.currentTimeMillis()

        // scopeNetLife ties the write to this activity's lifecycle; startActivity below does not
        // wait for it.
        scopeNetLife {
            userDao.upsert(user)
        }

        startActivity<UserIndexActivity>("currentUid" to user.uid)
    }

    private fun onRecommendItemOpen(holder: BindingAdapter.BindingViewHolder) {
        val user = holder.getModel<User>()

        user.openPageTime = System.currentTimeMillis()

        scopeNetLife {
            userDao.upsert(user)
        }

        startActivity<UserIndexActivity>("currentUid" to user.uid)
    }

    private fun onSubscribeClick(holder: BindingAdapter.BindingViewHolder) {
        val user = holder.getModel<User>()
        // Unsubscribing needs the user to confirm in a popup, and the flag changes only in the
        // confirm callback; subscribing applies at once.
        if (user.subscribed) {
            DialogFactory.createConfirmPopup(
                this,
                getString(R.string.t_subscribe),
                getString(R.string.t_confirm_unfollow),
                getString(R.string.t_no),
                getString(R.string.yes),
            ){
                user.subscribed = false
                scopeNetLife {
                    userDao.upsert(user)
                }
            }.show()

        } else {
            user.subscribed = true
            scopeNetLife {
                userDao.upsert(user)
            }
        }
    }

    // Subscribers and isLoadPage callers run next right away; otherwise next runs once the interstitial is done.
    private fun showInsertInterval(placement: String, isLoadPage: Boolean = false, next: () -> Unit) {
        // Subscribers never reach AdManager, so no interstitial is requested for them.
        if (UserPrefs.isSubsUser2()) {
            next()
        } else {
            // With isLoadPage true, navigation happens first and the ad may still show afterwards;
            // every listener callback then skips next so it cannot run twice.
            if (isLoadPage) next()
            insertAdUnit?.let {
                AdManager.showInterstitialWithCooldown(
                    this@UserListActivity, it, placement, object : AdEventListener{
                        override fun onAdEarn() {

                        }
                        // Closing, failing to show or being unable to show all lead on to next, so
                        // a tap still navigates when no ad appears.
                        override fun onAdClose() {
                            if (!isLoadPage)
                                next()
                        }

                        override fun onAdShow() {
                        }

                        override fun onAdShowFail() {
                            if (!isLoadPage) next()
                        }

                        override fun onCantShow() {
                            if (!isLoadPage) next()
                        }

                    }
                )
            }
        }
    }
}
