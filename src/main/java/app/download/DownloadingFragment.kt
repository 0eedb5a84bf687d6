/*
 * Mirrors the other list page for the second tab. Its RecyclerView gets the same first two
 * arguments, but the adapter comes from DownloadAdapterSetup. The downloadedList is observed
 * through DownloadListUpdater. There are two click targets: the linear layout is passed to c_2.i
 * with 800L and a DownloadListUpdater case.
 */
package app.download

import androidx.fragment.app.viewModels
import app.core.DelegatingObserver
import app.reflect.MiscUtils
import com.bumptech.glide.c_2
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentDownloadingBinding

class DownloadingFragment :
    BaseNavFragment<FragmentDownloadingBinding>(R.layout.fragment_downloading) {
    val viewModel: DownloadViewModel by viewModels()

    override fun isLazyLoadEnabled(): Boolean = false

    override fun setData() {
        binding.imageView2.setOnClickListener(com.akexorcist.roundcornerprogressbar.a_2(this, 15))
        // The unchecked cast lets DownloadListUpdater be passed where an untyped Function1 is
        // expected, and a type mismatch would only surface when it is invoked.
        @Suppress("UNCHECKED_CAST")
        c_2.i(binding.linearLayout, 800L, DownloadListUpdater(this, 1) as kotlin.jvm.functions.Function1<Any?, Any?>)
    }

    override fun setEvents() {
        viewModel.downloadedList.observe(this, DelegatingObserver(7, DownloadListUpdater(this, 0)))
    }

    override fun setView() {
        val rvDownloading = binding.recyclerView
        e_2.m(rvDownloading, 15)
        e_2.h(rvDownloading, MiscUtils.intDpToPx(3))
        e_2.s(rvDownloading, DownloadAdapterSetup(this, 0))
    }
}
