/*
 * Shows a RecyclerView page whose list arguments include a 3dp value converted to pixels and an
 * adapter function built by MultiCaseFunction. It observes the view model's downloadingList
 * through DispatchFunction and wires two click targets to DownloadClickListener with different
 * case indices.
 */
package app.download

import androidx.fragment.app.viewModels
import app.core.DelegatingObserver
import app.core.DispatchFunction
import app.core.MultiCaseFunction
import app.model2.TypedIdList
import app.reflect.MiscUtils
import com.bumptech.glide.d_2
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentDownloadedBinding

class DownloadedFragment :
    BaseNavFragment<FragmentDownloadedBinding>(R.layout.fragment_downloaded) {
    /**
     * viewModels() scopes this instance to this fragment, so it is a separate DownloadViewModel
     * from the one held by DownloadFragment.
     */
    val viewModel: DownloadViewModel by viewModels()
    private var loaded = false
    val glideManager: TypedIdList? = d_2.g()
    /** Set when the rewarded ad before playback paid out (DispatchHolder kind 20). */
    var rewardEarned = false

    override fun isLazyLoadEnabled(): Boolean = false

    override fun setData() {
        binding.linearLayout.setOnClickListener(DownloadClickListener(this, 0))
        binding.imageView.setOnClickListener(DownloadClickListener(this, 1))
    }

    override fun setEvents() {
        viewModel.downloadingList.observe(this, DelegatingObserver(6, DispatchFunction(this, 18)))
    }

    override fun setView() {
        val rvDownloaded = binding.recyclerView
        e_2.m(rvDownloaded, 15)
        // Converting from dp keeps the value the same physical size across screen densities.
        e_2.h(rvDownloaded, MiscUtils.intDpToPx(3))
        e_2.s(rvDownloaded, MultiCaseFunction(this, 11))
    }

}
