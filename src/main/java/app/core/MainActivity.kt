package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.download.DownloadFragment
import app.download.DownloadViewModel
import app.pridara.BottomTabItem
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.MainAdapter
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityMainBinding
import store.AppSettings
import app.fileopen.HomeFragment as FileHomeFragment

/**
 * The main screen: a pager of the tab fragments under the bottom tab bar. The shorts set is
 * Recommend/Featured, Discover, Turntable, Wallet and Me; with the download tab (the file flavour) it is
 * Home, Browser, Download and Me, the download tab second to last where its red dot lives.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {

    /** Elapsed-realtime of the last interstitial shown on a tab switch. */
    var lastInterstitialTime = 0L

    /** Milliseconds that must pass before the gated tab shows an interstitial again. */
    var interstitialInterval = 60_000L

    private val rateExitDialog by lazy(RateExitDialogFactory(this, 0))
    private val downloadViewModel by ViewModelLazy(
        DownloadViewModel::class,
        { ViewModelStoreProvider(this, 0).invoke() as ViewModelStore },
        { ViewModelFactoryProvider(this).invoke() as ViewModelProvider.Factory },
        { ViewModelStoreProvider(this, 1).invoke() as CreationExtras }
    )

    override fun setView() {
        immersiveStatusBar(false, bottomView = binding.rootLayout)
        val tabs: List<Pair<BottomTabItem, Fragment>> = if (AppSettings.hasDownloadTab()) {
            listOf(
                BottomTabItem(R.string.home, R.drawable.ic_home_normal, R.drawable.ic_home_selected) to FileHomeFragment(),
                BottomTabItem(R.string.t_browser, R.drawable.ic_browser_normal, R.drawable.ic_browser_selected) to WebPortalFragment(),
                BottomTabItem(R.string.t_download, R.drawable.ic_download_normal, R.drawable.ic_download_selected) to DownloadFragment(),
                BottomTabItem(R.string.me, R.drawable.ic_me_normal, R.drawable.ic_me_selected) to MeFragment(),
            )
        } else {
            listOf(
                BottomTabItem(R.string.home, R.drawable.ic_home_normal, R.drawable.ic_home_selected) to TabsFragment(),
                BottomTabItem(R.string.discover, R.drawable.ic_discover_normal, R.drawable.ic_discover_selected) to DiscoverFragment(),
                BottomTabItem(R.string.turntable, R.drawable.ic_turntable_normal, R.drawable.ic_turntable_selected) to TurnTableFragment(),
                BottomTabItem(R.string.wallet, R.drawable.ic_wallet_normal, R.drawable.ic_wallet_selected) to WalletFragment(),
                BottomTabItem(R.string.me, R.drawable.ic_me_normal, R.drawable.ic_me_selected) to MeFragment(),
            )
        }
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = MainAdapter(this).apply { fragments = tabs.map { it.second } }
        binding.bottomTab.setItems(tabs.map { it.first })
        binding.bottomTab.setOnItemSelectedListener(MainTabCallback(this, 0))
    }

    override fun setData() {
        if (AppSettings.hasDownloadTab()) {
            downloadViewModel.downloadingList.observe(this, MainTabCallback(this, 1))
        }
        // Back from a creator page opened from the home avatar, or from a box reward / withdrawal
        // (whose sign guide the wallet reads from this intent).
        when {
            intent.getBooleanExtra("fromDiscoverBox1", false) -> selectTab(3)
            intent.getBooleanExtra("isFromAvatarIntentBack", false) -> selectTab(ZERO)
        }
    }

    fun selectTab(index: Int) {
        binding.viewPager.setCurrentItem(index, false)
        binding.bottomTab.setSelectedItem(index)
    }

    /** Back shows the rate-exit dialog, which leads on to the weekly featured app. */
    override fun onBackEvent() {
        (rateExitDialog as BasePopupView).p()
    }

    companion object {
        const val ZERO = 0
    }
}
