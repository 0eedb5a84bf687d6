/*
 * Shows a bottom sheet of actions for one FileEntry. On open it queries the DAO on the IO
 * dispatcher to see whether the entry is bookmarked, then labels the bookmark button and attaches
 * its click handler. The repository and DAO are created lazily on first use.
 */
package com.norletor.video.shorts.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil

import com.drake.net.utils.a_2
import com.lxj.xpopup.core.BottomPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.P2DialogFileMoreBinding

import dao.MediaDatabase
import files.FileEntry
import media.MediaRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class FileMorePopup(mContext: Context, private val listener: FileEntry?) : BottomPopupView(mContext) {

    companion object{
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created on the first bookmark click, not when the popup opens.
     */
    private val mediaRepo by lazy {
        MediaRepository()
    }
    /**
     * Resolved through the MediaDatabase singleton the first time the bookmark query runs.
     */
    private val mediaDao by lazy {
        MediaDatabase.getInstance(context).mediaDao()
    }

    var binding: P2DialogFileMoreBinding? = null
    private val context: Context = mContext

    public override fun getImplLayoutId(): Int {
        return R.layout.p2_dialog_file_more //绑定布局
    }

    public override fun l() {
        //绑定xml布局文件
        binding = DataBindingUtil.bind(popupImplView)
        // The entry is handed to the layout as its model, which may be null.
        binding?.setFileMoreModel(listener)

        binding?.btnClose?.setOnClickListener { dismiss() }

        binding?.textBookmarks?.run {
            // 协程中查询收藏状态, 随生命周期取消
            a_2.c(this@FileMorePopup) {
                val isBookmarked =
                    withContext(Dispatchers.IO) {
                        // A null entry skips the query and counts as not bookmarked.
                        listener?.let { mediaDao.isBookmarked(it.fileMeta.type, it.fileId) } ?: false
                    }
                // Bookmarked shows the remove label; otherwise the add label.
                text = if (isBookmarked) context.getString(R.string.t_remove_bookmark) else context.getString(R.string.t_add_bookmark)
                // The click handler is attached only after the query returns; before that, tapping
                // does nothing. With a null entry the click does nothing.
                setOnClickListener {
                    listener?.let {
                        mediaRepo.bookmarkItem(it)
                        dismiss()
                    }
                }
            }
        }

        // Dismisses only when both fileName and filePath are non-null; otherwise the tap is
        // ignored.
        binding?.itemBookmarks?.setOnClickListener {
            listener?.fileMeta?.fileName?.let { _ ->
                listener.fileMeta.filePath?.let { _ -> dismiss() }
            }
        }
    }
}
