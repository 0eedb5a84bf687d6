/*
 * Shows a pull-to-refresh grid whose first cell is a header from AppPrefs.collectInfo. That header
 * and NativeAdHolder items take 2 spans and all other items take 1. setView builds the grid and
 * inserts the header, and setData blocks refreshing in the error and empty states. setEvents
 * starts the refresh, collects Int messages tagged "tag_collect_event" until ON_DESTROY, and shows
 * a scroll-to-top image while the grid rests past its first item.
 */
package app.core

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.PageRefreshLayout
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentDiscoverBinding
import com.norletor.video.shorts.google.ad.AdManager
import app.log.ResponseLogger
import app.model2.NativeAdHolder
import app.settings.AppPrefs
import viewmodel.ConfigViewModel
import kotlinx.coroutines.launch

class DiscoverFragment : BaseNavFragment<FragmentDiscoverBinding>(R.layout.fragment_discover) {
    val viewModel: ConfigViewModel by viewModels()
    /**
     * One past the page number saved in AppPrefs.discoverLastPage, read once when the fragment is
     * constructed; for example, a saved 3 gives 4.
     */
    val pageLimit: Int  = AppPrefs.discoverLastPage + 1
    val pageSize: Int   = 10
    val nativeAd         = com.bumptech.glide.d_2.e(0)
    val secondaryAd      = com.bumptech.glide.d_2.f(0)
    val columnCount: Int = 0xA

    var pendingIndex: Int? = null
    var adapter: BindingAdapter? = null

    override fun initAds() {
        // Preloading happens only when nativeAd is non-null; a null value skips it.
        nativeAd?.let {
            AdManager.preloadInterstitial(parentActivity,it)
        }
    }

    override fun onClick(v: View) {
        // Tapping the scroll-to-top image jumps straight to position 0 and hides the image. The
        // scroll listener in setEvents shows it again once scrolling stops past the first item.
        if (v == binding.image) {
            binding.recyclerView.scrollToPosition(0)
            binding.image.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        ResponseLogger.traceCallSite(14)
    }

    override fun onResume() {
        super.onResume()
        ResponseLogger.traceCallSite(14)
    }

    override fun setData() {
        ResponseLogger.traceCallSite(14)
        // Pull-to-refresh stays off while the layout shows its error or empty state.
        binding.refreshLayout.refreshEnableWhenError = false
        binding.refreshLayout.refreshEnableWhenEmpty = false
    }

    override fun setEvents() {
        binding.refreshLayout.b1 = CollectBinder(this, 0)
        PageRefreshLayout.B(binding.refreshLayout)
        val refreshLayout = binding.refreshLayout
        // Runs only when the layout is in RefreshState.None, so a layout in any other state is
        // left as it is.
        if (refreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None) {
            refreshLayout.o(com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing)
            refreshLayout.x(refreshLayout)
        }
        val tags = arrayOf("tag_collect_event")
        // Each collected message is cast to Int and passed to this fragment's invoke; a non-Int
        // payload on this tag throws ClassCastException.
        val collectHandler: suspend kotlinx.coroutines.CoroutineScope.(Any) -> Unit = { this@DiscoverFragment.invoke(it as Int) }
        val event = Lifecycle.Event.ON_DESTROY
        com.drake.channel.e_2(this, event).launch { intMessageCollector(tags, collectHandler) }
        //滚动
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        binding.image.visibility = View.GONE
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Assumes the grid uses HoverGridLayoutManager. The button appears when
                        // the first visible item is past position 0, so a first position of 5
                        // shows it and 0 hides it.
                        val toppos = (recyclerView.layoutManager as HoverGridLayoutManager).findFirstVisibleItemPosition()
                        binding.image.visibility = if (toppos > 0) View.VISIBLE else View.GONE
                    }
                }
            }

        })
    }

    override fun setView() {
        ResponseLogger.traceCallSite(14)
        binding.lifecycleOwner = this
        binding.setOnclickListener(this)
        topViewMargin(binding.refreshLayout)
        val recyclerView = binding.recyclerView
        com.facebook.appevents.cloudbridge.e_2.l(recyclerView, 2)
        val horizontalDecoration = DefaultDecoration(recyclerView.context)
        horizontalDecoration.b(com.drake.brv.annotaion.DividerOrientation.HORIZONTAL)
        horizontalDecoration.a(10, true)
        recyclerView.addItemDecoration(horizontalDecoration)
        val verticalDecoration = DefaultDecoration(recyclerView.context)
        verticalDecoration.b(com.drake.brv.annotaion.DividerOrientation.VERTICAL)
        verticalDecoration.a(10, true)
        recyclerView.addItemDecoration(verticalDecoration)
        (recyclerView.layoutManager as HoverGridLayoutManager).setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 is the header and takes 2 spans; negative positions get 0.
                if (position != 0) {
                    if (position < 0) return 0
                    // The model index is position - 1, so position 4 checks the model at index 3.
                    // A NativeAdHolder there takes 2 spans, and anything else takes 1.
                    val models = com.facebook.appevents.cloudbridge.e_2.k(recyclerView)
                    if ((models?.get(position - 1)) !is NativeAdHolder) {
                        return 1
                    }
                }
                return 2
            }
        })
        com.facebook.appevents.cloudbridge.e_2.s(recyclerView, AdapterSetup2(this, 0))
        val bindingAdapter = com.facebook.appevents.cloudbridge.e_2.j(binding.recyclerView)
        // AppPrefs.collectInfo is put at index 0, ahead of every other entry, and
        // notifyDataSetChanged then rebinds all rows.
        val header = AppPrefs.collectInfo
        val headers = bindingAdapter.w
        if (headers.size >= 0) {
            (headers as MutableList<Any?>).add(0, header)
        }
        bindingAdapter.notifyDataSetChanged()
    }
}
