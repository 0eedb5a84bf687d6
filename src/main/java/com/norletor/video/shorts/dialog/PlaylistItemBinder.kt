/*
 * Fills one playlist row from its model, which is a MediaFile, FileNode or DownloadTask chosen by
 * the same flag order as the adapter setup. It sets the name, loads a thumbnail with Glide and
 * writes a duration and date line. It also colours the row that matches the popup's startIndex
 * differently from all other rows.
 */
package com.norletor.video.shorts.dialog

import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ItemPlayListBinding
import app.dto.FileNode
import app.db.entity.DownloadTask
import app.db.entity.MediaFile
import app.reflect.MiscUtils
import java.io.File

internal class PlaylistItemBinder(
    private val isLocal: Boolean,
    private val isDownloaded: Boolean,
    private val popup: PlaylistPopup
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as BindingAdapter.BindingViewHolder
        val binding = it.getBinding<ItemPlayListBinding>()
        val item = it.getModel<Any>()
        val context = binding.itemContainer
        val thumbnail = binding.thumbnail
        val subtitleView = binding.subtitleText
        // Each branch casts without checking, so a model that does not match the flags throws
        // ClassCastException.
        subtitleView.text =
            if (isLocal) (item as MediaFile).fileName else if (isDownloaded) (item as FileNode).fileMeta.fileName else (item as DownloadTask).fileName

        val thumbPath =
            if (isLocal) {
                (item as MediaFile).filePath
            } else {
                if (isDownloaded) {
                    (item as FileNode).fileMeta.filePath
                } else {
                    (item as DownloadTask).thumbnail
                }
            }
        // Glide.with(view) ties the request to the thumbnail view's lifecycle. centerCrop fills
        // the view and trims any overflow.
        val request = Glide.with(thumbnail).load(thumbPath)
            .placeholder(R.drawable.nic_image_def) // 加载中显示的图片
            .error(R.drawable.nic_image_def)       // 加载失败显示的图片
        request.centerCrop().into(thumbnail)
        // time
        val timeText = binding.titleText
        // The placeholder stays when a file lookup throws, because the catch blocks leave timeStr
        // unchanged.
        var timeStr = "---"
        if (isLocal) {
            try {
                val file = File((item as MediaFile).filePath)
                // Local rows read the duration and the last-modified time from the file at
                // filePath, giving "<duration> · <date>".
                timeStr = "${MiscUtils.getVideoDuration(file)} · ${
                    MiscUtils.formatSlashDate(
                        file.lastModified()
                    )
                }"
            } catch (ignored: Exception) {
            }
        } else if (isDownloaded) {
            val value = (item as FileNode).createTime
            // Downloaded rows show only the node's createTime, with no duration part.
            timeStr = MiscUtils.formatSlashDate(value!!)
        } else {
            try {
                // Task rows read the duration and date from the localPath file rather than the
                // thumbnail path used above.
                val path = (item as DownloadTask).localPath
                val file = File(path)
                timeStr = "${MiscUtils.getVideoDuration(file)} · ${
                    MiscUtils.formatSlashDate(
                        file.lastModified()
                    )
                }"
            } catch (ignored: Exception) {
            }
        }
        timeText.text = timeStr

        // The row equal to startIndex gets the first parsed colour and every other row gets white.
        // Both branches then make the same helper calls, so only the colour differs.
        if (it.c() == popup.startIndex) {
            val start = "#182C4C"
            val helper = context.helper
            helper.m = Color.parseColor(start)
            helper.i(false)
            helper.e()
            helper.d()
        } else {
            val default = "#FFFFFF"
            val helper = context.helper
            helper.m = Color.parseColor(default)
            helper.i(false)
            helper.e()
            helper.d()
        }
    }
}
