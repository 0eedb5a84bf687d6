/*
 * Lists the videos of one menu page by page through HomeVideoViewModel, and lets the user open a
 * video or change its favorite state. Every row click first stores its position in
 * adapterTvDetail.selectPosition. The favorite dialog, the favorite-result observer and the
 * videoDetailCollect observer all read that position later to find the row to update, so it must
 * be set before any favorite request starts. Results come back through LiveData observers, and the
 * SDK's videoCallbackListener, when set, is told about favorite changes.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.AppEventHub
import com.ex.videosdk.base.activity.BaseRefreshRecyclerActivity
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.base.adapter.BaseQuickAdapter.OnItemChildClickListener
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.databinding.EvsActivityTvDetailListBinding
import com.ex.videosdk.databinding.EvsDialogFollowCancelBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterTvDetail
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import unnamed.LoadSirUtil

class TvDetailListActivity :
    BaseRefreshRecyclerActivity<EvsActivityTvDetailListBinding, HomeVideoViewModel>() {

    /**
     * Read from the launching intent in initView, and 0 when the extra is missing. It is passed to
     * every list request.
     */
    private var menuId = 0
    lateinit var adapterTvDetail: AdapterTvDetail

    /**
     * Built on first show and then reused. Its confirm button sends the favorite request for the
     * row at selectPosition, so that position must already point at the tapped row.
     */
    private val dialogFollowCancel: BasePopupView by lazy {
        val binding = EvsDialogFollowCancelBinding.inflate(layoutInflater)
        val basePopupView = CenterPopupViewEx(
            this,binding.root
        )

        binding.btnCancel.clickNoRepeat {
            basePopupView.dismiss()
        }

        binding.btnConfirm.clickNoRepeat {
            val mDetailList = (adapterTvDetail.getItem(adapterTvDetail.selectPosition) as TvDetaiListlBean.DetailList?)
            mViewModel.setVideoSetFavorites("${mDetailList?.video_id}","", "2")
            basePopupView.dismiss()
        }

        // The popup is not destroyed on dismiss because the lazy property keeps this one instance
        // for every later show. Touching outside does not close it, so only the two buttons do.
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(basePopupView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        menuId = intent.getIntExtra("menuId", 0)
        loadsir = LoadSirUtil.attach(viewBinding.baseRecTvDetail.refreshBase, 200L, reTryClick = {
            initData(true)
        })
        statusBarLight(this, true)
        initAppBar()
        initData(true)
    }

    private fun initAppBar() {
        val paraBahasa =
            viewBinding.toolbarTvDetail.layoutParams as FrameLayout.LayoutParams
        // The toolbar grows by the status bar height so its content clears the status bar. The
        // same height is also passed to initToolBar below.
        paraBahasa.height = paraBahasa.height + getStatusBarHeight(this)

        viewBinding.toolbarTvDetail.initToolBar(
            "",
            25,
            25,
            R.mipmap.icon_back_black,
            statusheight = getStatusBarHeight(this),
            backClick = { finish() }
        )
    }


    override fun initClick() {
    }

    override fun createObserver() {
        // Each favorite change posted on videoDetailCollect is copied onto the row at
        // selectPosition and then passed on to the SDK listener. If that row is missing, an empty
        // DetailList is written in its place.
        AppEventHub.getInstance().videoDetailCollect.observe(this){
            val detailTvDetailL =
                adapterTvDetail.getItem(adapterTvDetail.selectPosition) as TvDetaiListlBean.DetailList?
            detailTvDetailL?.is_favorites = if(it) 1 else 0
            adapterTvDetail.set(adapterTvDetail.selectPosition, detailTvDetailL ?: TvDetaiListlBean.DetailList())
            adapterTvDetail.notifyItemChanged(adapterTvDetail.selectPosition)
            BCVideoSDK.instance.videoCallbackListener?.onLikeChangeEvent(it)
        }
        mViewModel.liveDataTvDetailList.observe(this, {
            // The title is read from the view model on every page result, so it stays set after
            // each refresh. The it!! below throws if the LiveData ever carries null.
            viewBinding.toolbarTvDetail.setTitle(mViewModel.tvDetailListTitle)
            LoadSirUtil.handleResult(
                it!!,
                adapterTvDetail,
                loadsir,
                viewBinding.baseRecTvDetail.recBase,
                viewBinding.baseRecTvDetail.refreshBase
            )
        })

        mViewModel.liveDataSetCollectChangeEvent.observe(this, {
            val mDetailTvDetailL =
                adapterTvDetail.getItem(adapterTvDetail.selectPosition) as TvDetaiListlBean.DetailList?
            if (mDetailTvDetailL != null && mDetailTvDetailL.video_id == mViewModel.likeVideoId) {
                // canDo is true only when a listener is set and it returns true. In every other
                // case this screen shows its own success or cancel toast.
                val canDo = BCVideoSDK.instance.videoCallbackListener?.onCollectChangeEvent(mViewModel.isLike) == true
                if(!canDo) {
                    if (mViewModel.isLike) {
                        ToastUtil.show(resources.getString(R.string.like_success_tip))
                    } else {
                        ToastUtil.show(resources.getString(R.string.cancel_like_success_tip))
                    }
                }
                mDetailTvDetailL.is_favorites = if (mViewModel.isLike) 1 else 0
                adapterTvDetail.notifyItemChanged(adapterTvDetail.selectPosition)
            }

        })
    }

    override fun initAdapter() {
        super.initAdapter()
        adapterTvDetail = AdapterTvDetail(mutableListOf<TvDetaiListlBean.DetailList>())
        adapterTvDetail.addOnItemChildClickListener(
            R.id.tvItemTvDetailWatched,
            object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The position is stored before leaving, so the videoDetailCollect observer
                    // later updates this row. A missing item opens videoId 0.
                    adapterTvDetail.selectPosition = position
                    BCVideoSDK.instance.jumpVideoDetailList(
                        this@TvDetailListActivity,
                        VideoDetailParams(
                            videoId = (
                            adapterTvDetail.getItem(position) as TvDetaiListlBean.DetailList?
                            )?.video_id ?: 0
                        )
                    )
                }
            })
        adapterTvDetail.addOnItemChildClickListener(
            R.id.tvItemTvDetailChasing,
            object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    adapterTvDetail.selectPosition = position
                    // A favorited row (is_favorites == 1) asks for confirmation through the
                    // dialog. Any other value sends the favorite request at once, with "0" as the
                    // id if the item is missing.
                    if (
                        (
                                (
                                        adapterTvDetail.getItem(position)
                                        )
                                as TvDetaiListlBean.DetailList?
                                    )
                                ?.is_favorites == 1
                    ) {
                        dialogFollowCancel.show()
                    } else {
                        mViewModel.setVideoSetFavorites(
                            "${
                                (
                                        adapterTvDetail.getItem(position) as TvDetaiListlBean.DetailList?
                                        )?.video_id ?: 0
                            }", "", "2"
                        )

                    }
                }
            })
        viewBinding.baseRecTvDetail.recBase.init(LinearLayoutManager(this), adapterTvDetail)
    }

    override fun initData(isRefresh: Boolean) {
        // The page does not come back as a return value. It arrives through liveDataTvDetailList,
        // which createObserver observes.
        mViewModel.getTvDetailList(isRefresh, menuId)
    }


}
