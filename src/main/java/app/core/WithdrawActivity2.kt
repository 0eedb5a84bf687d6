/*
 * Shows the withdrawal screen for coins or paper items, chosen by the type extra of the launch
 * Intent. When a saved name and profile exist, setData shows the user's name, avatar and rules,
 * then calls showContent. Otherwise the rules stay hidden and a GoogleLoginCoroutine is handed
 * off, here or from the login button. reloadProducts rebuilds the adapter list from
 * AppWallet.productsData and may launch the first-withdrawal guide.
 */
package app.core

import android.app.Activity
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.WithdrawalProductAdapter
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityWithdrawNewBinding
import com.norletor.video.shorts.expand.setItemVerticalPadding
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import app.cache.LazyDiskCache as ArgumentDelegate
import app.log.ResponseLogger
import app.model2.EventBonus
import app.settings.AppWallet
import app.settings.UserPrefs
import app.image.loadAvatar

class WithdrawActivity2 : BaseActivity<ActivityWithdrawNewBinding>(
    R.layout.activity_withdraw_new
) {
    //提现物品类型:coins金币, papers纸币
    //从启动 Intent 的 extras 中读取, 键为属性名
    val type: Int by ArgumentDelegate { activity: Activity?, property: KProperty<*> ->
        val name: String? = null
        val defValue: Int? = null
        val key = name ?: property.name
        // Int maps to java.lang.Integer, which is not Parcelable, so the extra is read with
        // getSerializableExtra under the key "type".
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            activity?.intent?.getParcelableExtra<Parcelable>(key) as? Int
        } else {
            activity?.intent?.getSerializableExtra(key) as? Int
        }
        value ?: defValue as Int
    }

    /**
     * 显示可提现商品效果:
     *  1. 将上方 `not_login_tip` 隐藏;
     *  2. 将 `withdrawal_products` 这个 `RecyclerView` 显示;
     *
     */
    fun showContent() {
        ResponseLogger.traceCallId(14)
        reloadProducts()
        ResponseLogger.traceCallId(14)
        binding.notLoginTip.visibility = View.GONE
        binding.withdrawalProducts.visibility = View.VISIBLE
        (popupView as BasePopupView).p()
        com.drake.net.utils.a_2.d(this, ShowContentTask(this)).a = MultiCaseFunction(this, 6)
    }

    /**
     * reloadProducts edits the items in place and sends its own range notifications rather than
     * replacing the list.
     */
    val adapter = WithdrawalProductAdapter()
    val popupView by lazy(WithdrawLazyInit(this, 0))

    //仅创建, 从不读取的延迟值
    init {
        lazy(WithdrawLazyInit(this, 1))
        lazy(WithdrawLazyInit(this, 2))
    }

    val deferredValue by lazy(WithdrawLazyInit(this, 3))
    val refreshLiveData by lazy(WithdrawLazyInit(this, 4))


    fun reloadProducts() = with(adapter.items) {
        val size = size
        clear()
        // The old count is taken before clear so the removal notice covers every old row; 4 old
        // rows give notifyItemRangeRemoved(0, 4).
        adapter.notifyItemRangeRemoved(0, size)

        val list = buildList {
            // For coins, an extra EventBonus(type, 1000, 0.1) leads the list until is010Finish is
            // set. Its arguments follow the same order as a product's target and amount.
            if (type == 0 && !AppWallet.productsData.is010Finish) {
                add(
                    EventBonus(
                        type,
                        1000,
                        0.1
                    )
                )
            }
            val productsData = AppWallet.productsData
            val products = if (type == 0) {
                productsData.coins
            } else {
                productsData.papers
            }
            addAll(products.map { product ->
                EventBonus(
                    type,
                    product.target,
                    product.amount.toDouble()
                )
            })
        }


        addAll(list)
        // The whole new list is inserted from 0; for type 0 with is010Finish unset and 2 coin
        // products, 3 rows are inserted.
        adapter.notifyItemRangeInserted(0, list.size)

        if (type == 0) {
            // The guide starts only for coins while the extra entry is still offered, the ad
            // reward is at least 1000 and the guide isn't finished. It runs in lifecycleScope, so
            // it is cancelled when the activity is destroyed.
            if (!AppWallet.productsData.is010Finish && AppWallet.adRewardAmount >= 1000 && !AppWallet.finishedFirstWithdrawGuide) {
                lifecycleScope.launch { WithdrawGuideTask(this@WithdrawActivity2)() }
            }
        }
    }

    override fun setData() {
        binding.coinType = type
        binding.setOnclickListener(this)
        // Content needs both the saved name and the profile. If either is null the rules are
        // hidden, and for a user who has logged in before, GoogleLoginCoroutine with true is
        // passed to a_2.d.
        if (UserPrefs.savedVersion == null || UserPrefs.profile == null) {
            binding.withdrawalRules.root.visibility = View.GONE
            if (UserPrefs.hasLoggedIn) {
                com.drake.net.utils.a_2.d(this, GoogleLoginCoroutine(this, true))
            }
        } else {
            binding.userNameText.text = UserPrefs.savedVersion
            binding.avatar.loadAvatar(
                UserPrefs.profile!!
            )
            binding.withdrawalRules.root.visibility = View.VISIBLE
            showContent()
        }
    }

    override fun setView() {
        immersiveStatusBar(false, binding.toolbar)
        // The cast needs refreshLiveData to be a MutableLiveData; its changes reach ChangeListener
        // only while this activity's lifecycle is active.
        val liveData = refreshLiveData as MutableLiveData<Any?>
        liveData.observe(this, Observer(ChangeListener(this, 3)))
        //初始化提现商品 `RecyclerView`
        binding.withdrawalProducts.adapter = adapter
        binding.withdrawalProducts.layoutManager = LinearLayoutManager(this)
        binding.withdrawalProducts.setItemVerticalPadding()
        // Clearing FLAG_SECURE allows screenshots and screen recording of this window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }



    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.backIcon -> onBackPressedDispatcher.onBackPressed()
            binding.loginButton -> {
                // GoogleLoginCoroutine with false is passed on only when no name is saved;
                // otherwise the tap does nothing here beyond super.onClick.
                if (UserPrefs.savedVersion == null) {
                    com.drake.net.utils.a_2.d(this, GoogleLoginCoroutine(this, false))
                }
            }
        }
    }
}
