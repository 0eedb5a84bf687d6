/*
 * Binds video search results and highlights the current search term in each row's title,
 * performer, tags and description. The term lives in mSearchTitle, which is set at construction or
 * through setSearchTitle. setTextColor reads it on every bind, so a change reaches rows only when
 * they are next bound. setTextColor scans a string for case-sensitive matches and colors each one,
 * stepping past the whole match so that occurrences never overlap.
 */
package com.ex.videosdk.ui.adapter.dialog

import android.text.TextUtils
import android.widget.TextView
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.databinding.EvsItemVideoSearchVideoListBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visible
import com.mango.bidding.setColorSpan
import eb.LogUtil

class AdapterVideoList(val data: MutableList<VideoListBean>, private var mSearchTitle: String = "") :
    BaseBindingAdapter<EvsItemVideoSearchVideoListBinding, VideoListBean>(data) {

    fun setSearchTitle(searchTitle: String) {
        mSearchTitle = searchTitle
    }

    // Colors every occurrence of the current search title inside the given text.
    private fun setTextColor(v: TextView, content: String?) {
        // Nothing is highlighted when the text or the search term is empty.
        if (!TextUtils.isEmpty(content) && mSearchTitle.isNotEmpty()) {
            val mSearchTitleLength = mSearchTitle.length
            var startIndex = 0
            var index: Int
            // With content "abcab" and the term "ab", the matches at 0 and 3 are colored, and
            // after the second match startIndex becomes 5.
            while (content?.indexOf(mSearchTitle, startIndex, false)
                    .also { index = it ?: -1 } != -1
            ) {
                v.setColorSpan(context.getResourcesColor(R.color.color_FC694A), index, index + mSearchTitleLength)
                // Skipping the full match length means that searching "aaa" for "aa" colors only
                // the first pair.
                startIndex = index + mSearchTitleLength
                LogUtil.d("setSpecificTextColor, text: %s, startIndex: %s, index: %s, mSearchTitleLength: %s".format(content, startIndex, index, mSearchTitleLength))
                // The loop stops once too few characters remain for a further match. In that
                // example, startIndex 5 exceeds 5 - 2 = 3.
                if (startIndex > (content!!.length - mSearchTitleLength)) {
                    startIndex = -1
                    break
                }
            }
            if (startIndex == -1) return
        }
    }

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemVideoSearchVideoListBinding>,
        position: Int,
        item: VideoListBean?,
    ) {
        holder.binding.apply {
            item?.apply {
                tvVideoTitle.text = video_title
                setTextColor(tvVideoTitle, video_title)
                // An empty performer hides its line, and a non-empty one makes it visible again,
                // so a recycled row gets it back.
                if (TextUtils.isEmpty(performer)) {
                    tvVideoAuthor.gone()
                } else {
                    tvVideoAuthor.text = performer
                    setTextColor(tvVideoAuthor, performer)
                    tvVideoAuthor.visible()
                }
                // A null tag_list sets null text, which the TextView shows as empty, so the
                // highlight call below finds nothing to color.
                tvVideoLabel.text = tag_list?.joinToString(" ")
                setTextColor(tvVideoLabel, tvVideoLabel.text.toString())
                tvVideoDesc.text = introduce
                setTextColor(tvVideoDesc, introduce)
                ivVideoImage.load(logo_img)
            }
        }
    }
}
