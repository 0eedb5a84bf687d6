/*
 * Bottom sheet of actions for one FileNode. It binds the node to the layout, labels the bookmark
 * row from the node's current bookmark state, and wires the bookmark and download rows. The
 * bookmark toggle and the download run in helper classes that receive this popup. That is why the
 * companion exposes the private DAO and repository, and hostContext exposes the context. Each
 * action row calls b() after starting its work.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.c_2
import com.drake.net.utils.a_2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogFileMoreBinding
import app.core.ShortsApplication
import app.dao.MediaDao
import app.download.DownloadRepository
import app.dto.FileNode
import app.fileopen.MediaRepository2
import app.core.TaskRunnable
import com.norletor.video.shorts.room.AppDatabase
import java.io.File

@SuppressLint("ViewConstructor")
class FileMorePopup(private val mContext: Context, val data: FileNode) :
    BottomPopupView(mContext) {

    private var binding: DialogFileMoreBinding? = null

    /**
     * Lazy, so the database is only looked up when a caller first reads it, for example through
     * mediaDaoOf.
     */
    private val mediaDao: MediaDao by lazy {
        AppDatabase.initLock.getDatabase(mContext).getFavoriteDao()
    }

    private val mediaRepo: MediaRepository2 by lazy {
        MediaRepository2.getInstance()
    }

    val downloadRepo by lazy { DownloadRepository(AppDatabase.initLock.getDatabase(mContext).getRecordDao()) }

    /**
     * Read eagerly when the popup is built; the !! makes construction throw NullPointerException
     * if getExternalFilesDir returns null.
     */
    val downloadDir: File = ShortsApplication.instance.getExternalFilesDir("downloads")!!

    val unlimitedDownTipsDialog: BasePopupView by lazy {
        XPopup.Builder(mContext)
            .asCustom(app.ui.DialogFactory.createSorryTipsPopup(mContext))
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_file_more
    }

    @SuppressLint("SetTextI18n")
    override fun l() {
        binding = DataBindingUtil.bind(popupImplView)
        binding?.fileItem = this@FileMorePopup.data
        binding?.btnClose?.setOnClickListener { b() }
        binding?.textBookmarks?.let { textView ->
            a_2.d(this@FileMorePopup) {
                // Shows the add label when the node is not bookmarked and the remove label when it
                // is.
                if (!mediaRepo.isBookmarked(this@FileMorePopup.data)) {
                    textView.setText(R.string.t_add_bookmark)
                } else {
                    textView.setText(R.string.t_remove_bookmark)
                }
            }
        }

        binding?.itemBookmarks?.setOnClickListener {
            // The block gets the host context cast to LifecycleOwner rather than the popup, and
            // the cast throws ClassCastException if the context is not one. b() runs at once,
            // without waiting for the toggle.
            a_2.d(mContext as LifecycleOwner) { FileMorePopupBookmarkToggleCoroutine(this@FileMorePopup).invoke(this) }
            b()
        }

        this@FileMorePopup.binding?.itemDownload?.let {
            c_2.i(it, 500L, { v: Any? ->
                // DownloadFileTask (TaskRunnable 28) checks the download limit (the tips popup
                // instead when it is reached) and enqueues the file. b() runs in both cases.
                TaskRunnable(28, v as View, this@FileMorePopup).run()
                b()
            } as kotlin.jvm.functions.Function1<Any?, Any?>)
        }

    }

    val hostContext: Context get() = mContext

    companion object {
        const val DEFAULT_VALUE = 0

        fun mediaDaoOf(popup: FileMorePopup): MediaDao = popup.mediaDao

        fun mediaRepoOf(popup: FileMorePopup): MediaRepository2 = popup.mediaRepo
    }
}
