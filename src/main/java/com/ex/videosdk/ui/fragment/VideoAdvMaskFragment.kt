/*
 * Builds the unlock mask for one episode from the VideoDetailBean passed in as JSON, and keeps it
 * hidden until show is called. The ad path creates a reward task through the activity's
 * HomeVideoViewModel, lets the host's OnCustomAdvListener play the ad, reports its eCPM and then
 * asks the server to check the task. The payment path lists goods, creates an order, registers a
 * PaymentCallback on the BCVideoSDK singleton and hands the order to the host's payment listener
 * before asking the server to check it. Both end in unlock, which records the episode in the
 * shared unlocked map and tells the listener.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.service.listener.open.OnCustomAdvListener
import com.ex.videosdk.ui.adapter.dialog.AdapterPayGoods
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.zjch.common.util.toJson

/**
 * 解锁遮罩: covers a locked episode once its free preview is over, with the two ways to unlock it:
 * a rewarded ad (state 128) or a purchase (state 256). The episode is unlocked only when the server
 * confirms it: the rewarded-ad task complete (motivationCheck state 1) or the order paid (payOrderCheck
 * pay_state 1, asked after the host's payment reports success through BCVideoSDK.paymentSuccessVerify).
 */
class VideoAdvMaskFragment : Fragment() {
    /**
     * Set through setListener and not saved with the fragment; the code here calls
     * onUnlockConfirmed after a confirmed unlock and finishWithResult from the back button.
     */
    interface Listener {
        /** The server confirmed the unlock. */
        fun onUnlockConfirmed()

        /** The episode was unlocked elsewhere while the mask was away. */
        fun onUnlockDismissed()

        /** The mask went away after an unlock; the player may resume. */
        fun onAdvMaskHidden()

        /** The user left the locked episode. */
        fun finishWithResult()
    }

    companion object {
        /**
         * show treats every state other than 128 and 256, 0 included, as a plain message asking to
         * unlock.
         */
        const val STATE_PREVIEW_END = 0
        const val STATE_ADV = 128
        const val STATE_PAYMENT = 256

        @JvmStatic
        fun newInstance(bean: VideoDetailBean): VideoAdvMaskFragment = VideoAdvMaskFragment().apply {
            // The bean goes into the arguments as JSON, so onCreate can read it back even after
            // the fragment is recreated.
            arguments = bundleOf("videoDetail" to bean.toJson())
        }
    }

    private var listener: Listener? = null
    private var videoDetail: VideoDetailBean? = null
    /**
     * Holds a show call made before the view exists; only the latest one is kept and onViewCreated
     * replays it.
     */
    private var pendingState: Int? = null
    private var root: View? = null
    private lateinit var tvStatus: TextView
    private lateinit var goodsList: RecyclerView
    /**
     * Created once per fragment instance, so the adapter and its goods outlive a recreated view.
     */
    private val goodsAdapter by lazy { AdapterPayGoods(mutableListOf()) }
    private var selectedGoods: GoodsListBean? = null
    /**
     * Kept so onDestroy can tell whether the SDK still holds this mask's callback.
     */
    private var paymentCallback: BCVideoSDK.PaymentCallback? = null

    /** The order waiting for the host's payment, and the episode it is for. */
    var pendingOrderNo: String? = null
        private set

    /** The reward task waiting for the ad. */
    var pendingTaskId: String? = null
        private set

    /**
     * Looked up on each use and scoped to the activity, so it is shared with the activity's other
     * screens; it throws if the fragment is detached.
     */
    private val viewModel: HomeVideoViewModel
        get() = ViewModelProvider(requireActivity())[HomeVideoViewModel::class.java]

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument the detail stays null and every unlock action returns early; an empty
        // JSON string throws from jsonToBean.
        videoDetail = arguments?.getString("videoDetail")?.jsonToBean(VideoDetailBean::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.evs_fragment_video_adv_mask, container, false)
        tvStatus = view.findViewById(R.id.tvMaskStatus)
        goodsList = view.findViewById(R.id.rvMaskGoods)
        goodsList.layoutManager = LinearLayoutManager(requireContext())
        goodsList.adapter = goodsAdapter
        goodsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = selectGoods(position)
        })
        view.findViewById<TextView>(R.id.tvMaskTitle).text = videoDetail?.let {
            getString(R.string.the_episode_total_episode, it.episode_no, it.video_total.toString())
        } ?: ""
        view.findViewById<View>(R.id.btnMaskAdv).clickNoRepeat { startAdvUnlock() }
        view.findViewById<View>(R.id.btnMaskPay).clickNoRepeat { loadGoods() }
        view.findViewById<View>(R.id.btnMaskPayConfirm).clickNoRepeat { createOrder() }
        view.findViewById<View>(R.id.btnMaskBack).clickNoRepeat { listener?.finishWithResult() }
        val detail = videoDetail
        // Ad button: shown when there is no detail, is_iaa is 1 or is_iap is not 1, so is_iaa 0
        // with is_iap 1 hides it. Pay button: shown with no detail, is_iap 1, or mDebug 1.
        view.findViewById<View>(R.id.btnMaskAdv).visibleOrGone(detail == null || detail.is_iaa == 1 || detail.is_iap != 1)
        view.findViewById<View>(R.id.btnMaskPay).visibleOrGone(detail == null || detail.is_iap == 1 || BCVideoSDK.instance.mDebug == 1)
        view.gone()
        root = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingState?.let {
            pendingState = null
            show(it)
        }
    }

    override fun onDestroyView() {
        // With root null, show defers its state and setStatus leaves the old tvStatus alone until
        // a new view is made.
        root = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The SDK's callback is cleared only if it is still this mask's, so one registered later
        // by another mask stays.
        if (paymentCallback != null && BCVideoSDK.instance.paymentCallback === paymentCallback) {
            BCVideoSDK.instance.paymentCallback = null
        }
        paymentCallback = null
        super.onDestroy()
    }

    /** Shows the mask; 128 starts the rewarded ad at once, 256 opens the goods to buy. */
    fun show(state: Int) {
        val view = root
        if (view == null) {
            pendingState = state
            return
        }
        view.visible()
        when (state) {
            STATE_ADV -> startAdvUnlock()
            STATE_PAYMENT -> loadGoods()
            else -> setStatus(getString(R.string.evs_unlock_to_continue))
        }
    }

    fun hide() {
        pendingState = null
        root?.gone()
    }

    val isShowing: Boolean get() = root?.visibility == View.VISIBLE

    private fun setStatus(text: String) {
        if (root != null) tvStatus.text = text
    }

    // ---- rewarded ad

    private fun startAdvUnlock() {
        val detail = videoDetail ?: return
        val host = BCVideoSDK.instance.getCustomAdvListener()
        if (host == null) {
            setStatus(getString(R.string.evs_no_reward_adv))
            return
        }
        // Uses the ad platform of the first configured medium, or 0 when the config or its list is
        // empty.
        val adPlatform = AppViewModelHolder.get().config.value?.mediums?.firstOrNull()?.ad_platform ?: 0
        setStatus(getString(R.string.evs_adv_loading))
        viewModel.motivationCreateTask(detail.video_id, detail.episode_no, adPlatform, { created ->
            val task = created as? CreateTaskBean ?: return@motivationCreateTask setStatus(getString(R.string.order_payment_data_exception))
            pendingTaskId = task.task_id
            host.showRewardVideoAdv(requireActivity(), task.task_id, adPlatform, object : OnCustomAdvListener.RewardVideoAdvCallback {
                override fun onAdvComplete(ecpm: Int) = checkReward(task.task_id, ecpm, adPlatform)
                override fun onAdvFail(message: String) = setStatus(getString(R.string.adv_load_fail, message))
            })
        }, { setStatus(getString(R.string.evs_task_create_failed)) })
    }

    private fun checkReward(taskId: String, ecpm: Int, adPlatform: Int) {
        // The eCPM is reported first and the task is checked only after that succeeds; a failure
        // at either step shows the same not-confirmed message.
        viewModel.updateMotivationEcpm(taskId, ecpm, adPlatform, 3, {
            viewModel.motivationCheckTask(taskId, ecpm, 3, { result ->
                val check = result as? CheckTaskBean
                // A result for any task but the pending one, or with a state other than 1, counts
                // as not confirmed; clearing pendingTaskId makes a repeated result for the same
                // task fail this check.
                if (check != null && check.state == 1 && check.task_id == pendingTaskId) {
                    pendingTaskId = null
                    unlock(check.video_id, check.episode_no)
                } else {
                    setStatus(getString(R.string.evs_reward_not_confirmed))
                }
            }, { setStatus(getString(R.string.evs_reward_not_confirmed)) })
        }, { setStatus(getString(R.string.evs_reward_not_confirmed)) })
    }

    // ---- payment

    private fun loadGoods() {
        val detail = videoDetail ?: return
        goodsList.visible()
        root?.findViewById<View>(R.id.btnMaskPayConfirm)?.visible()
        viewModel.getGoodsList(detail.video_id, detail.episode_no, { result ->
            @Suppress("UNCHECKED_CAST")
            val goods = (result as? List<GoodsListBean>).orEmpty().toMutableList()
            goodsAdapter.submitList(goods)
            // Picks the first item marked default and not disabled, else the first enabled one.
            // Example: [default but disabled, enabled, enabled] gives index 1; if all are
            // disabled, -1 is passed and selectGoods ignores it.
            val index = goods.indexOfFirst { it.default == 1 && it.disabled != 1 }
            selectGoods(if (index >= 0) index else goods.indexOfFirst { it.disabled != 1 })
            setStatus(getString(R.string.evs_choose_goods))
        }, { setStatus(getString(R.string.order_payment_data_exception)) })
    }

    private fun selectGoods(position: Int) {
        val goods = goodsAdapter.items
        // Out-of-range or disabled positions are ignored, keeping the current choice.
        if (position < 0 || position >= goods.size || goods[position].disabled == 1) return
        // The default flag doubles as the selection mark, so exactly one item holds 1 afterwards.
        goods.forEach { it.default = 0 }
        goods[position].default = 1
        selectedGoods = goods[position]
        goodsAdapter.notifyDataSetChanged()
    }

    private fun createOrder() {
        val detail = videoDetail ?: return
        // No goods selected yet: prompt instead of creating an order.
        val goods = selectedGoods ?: return setStatus(getString(R.string.evs_choose_goods))
        val payment = BCVideoSDK.instance.paymentListener
        if (payment == null) {
            setStatus(getString(R.string.evs_payment_unavailable))
            return
        }
        viewModel.payOrderCreate(detail.video_id, goods.goods_id, detail.episode_no, goods.pay_strategy_id, { created ->
            val order = created as? CreateBean ?: return@payOrderCreate setStatus(getString(R.string.order_payment_data_exception))
            // Stored before paying so verifyOrder can reject reports for any other order.
            pendingOrderNo = order.order_no
            val callback = object : BCVideoSDK.PaymentCallback {
                override fun doPaymentSuccess(orderSn: String) = verifyOrder(orderSn)
                override fun doCancelPayment() = setStatus(getString(R.string.evs_payment_cancelled))
            }
            paymentCallback = callback
            BCVideoSDK.instance.paymentCallback = callback
            setStatus(getString(R.string.order_payment_prompt))
            payment.doPayment(
                order.order_no,
                PaymentGoodsBean(goods.goods_id, goods.goods_title, goods.goods_type, goods.goods_price, goods.vip_valid_days, goods.unlock_episode_num),
                requireActivity()
            )
        }, { setStatus(getString(R.string.order_payment_data_exception)) })
    }

    /** The host says the order is paid: the server decides. */
    private fun verifyOrder(orderSn: String) {
        // Success reports for any order but the pending one are ignored.
        if (orderSn != pendingOrderNo) return
        viewModel.payOrderCheck(orderSn, 2, { result ->
            val check = result as? CheckBean
            // Unlocks only when the server says pay_state 1 for the same order; anything else, or
            // a failed request, shows the order as not paid.
            if (check != null && check.pay_state == 1 && check.order_no == pendingOrderNo) {
                pendingOrderNo = null
                unlock(check.video_id, check.episode_no)
            } else {
                setStatus(getString(R.string.evs_order_not_paid))
            }
        }, { setStatus(getString(R.string.evs_order_not_paid)) })
    }

    private fun unlock(videoId: Int, episodeNo: String) {
        // Falls back to the mask's own video and episode when the server returns 0 or an empty
        // episode; with neither, nothing is unlocked.
        val id = if (videoId != 0) videoId else videoDetail?.video_id ?: return
        val episode = episodeNo.ifEmpty { videoDetail?.episode_no ?: return }
        // Marks the episode in the shared map keyed by video id and then episode number, creating
        // the video's inner map on its first unlock.
        AppViewModelHolder.get().unlockedVideoMap.getOrPut(id) { mutableMapOf() }[episode] = 1
        hide()
        // The listener hears of the unlock after the mask is hidden, and changeVideoStatus runs
        // last.
        listener?.onUnlockConfirmed()
        AppViewModelHolder.get().changeVideoStatus()
    }
}
