/*
 * Shows one directory's contents as a paged, pull-to-refresh list, using the parent id, title and
 * back-transition flag passed in the intent extras. Each refresh asks FileRepository for the page
 * at the layout's current index; the first load stores the total page count, which hasMorePages
 * compares with that index. While a load runs, an interval timer pushes the progress bar up to 90;
 * the repository's 100 percent report or a failure stops the timer, whose finish handler fills and
 * then hides the bar. The native ad is hidden for subscribers.
 */
package app.fileopen

import android.view.View
import androidx.core.view.isVisible
import com.android.billingclient.api.Purchase
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.interval.Interval
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.bundle
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityFileOpenBinding
import com.norletor.video.shorts.databinding.ItemFileBinding
import com.norletor.video.shorts.google.ad.AdManager
import com.bumptech.glide.d_2.Companion.f as getNativeAd
import app.data.FileRepository
import app.dto.FileNode
import app.image.openItem
import app.progress.ProgressListener
import app.progress.TransferProgress as ProgressReport
import app.settings.UserPrefs
import app.ui.DialogFactory
import app.reflect.dp
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.delay

class FileOpenActivity : BaseActivity<ActivityFileOpenBinding>(R.layout.activity_file_open) {

    private val parentId: String by bundle("")
    private val dirTitle: String by bundle("")
    private val isFromSelf: Boolean by bundle(false)

    /**
     * Assigned only on the first load; reading it before then throws IllegalStateException, so
     * hasMorePages must not run before that assignment.
     */
    private var fileTotalPageCount: Int by Delegates.notNull()

    override fun setView() {
        immersiveStatusBar(false, binding.container)
        binding.setOnClickListener(this)
        binding.titleView.text = dirTitle
    }

    override fun onBackEvent() {
        super.onBackEvent()
        if (isFromSelf) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.nativeView.destroy()
    }

    override fun setData() {
        binding.recyclerView.linear().divider {
            setDivider(15.dp)
            // Only FileNode rows get the 15 dp spacing.
            onEnabled { getModel<Any?>() is FileNode }
        }.setup {
            addType<FileNode> {
                if (fileMeta.isFile) R.layout.item_file else R.layout.item_file_folder
            }
            onClick(R.id.item) {
                //只把视频文件组成播放列表
                val videoDramaList = models?.filter { it is FileNode && it.fileMeta.isVideo }
                val itemNode = getModel<FileNode>()
                val fileMeta = itemNode.fileMeta
                if (fileMeta.isFolder) {
                    // Folders open with no playlist, index or thumbnail view.
                    this@FileOpenActivity.openItem(itemNode, listFilteredItems = null, index = null, view = null)
                } else {
                    this@FileOpenActivity.openItem(
                        itemNode,
                        videoDramaList,
                        videoDramaList?.indexOfFirst { it is FileNode && it.fileId == itemNode.fileId },
                        if (!fileMeta.isFolder) getBinding<ItemFileBinding>().thumbView else null
                    )
                }
            }

            onClick(R.id.btnMore) {
                DialogFactory.createFileMorePopup(this@FileOpenActivity, getModel<FileNode>()).show()
            }
        }
    }

    override fun setEvents() {
        super.setEvents()
        timerTask.start()
        binding.refreshLayout.onContent {
            getNativeAd(0)?.let {
                AdManager.loadNativeAdInActivity(0, this@FileOpenActivity, binding.nativeView, it, "native_file_open")
            }
        }
        binding.refreshLayout.apply {
            onRefresh {
                preloadIndex = -1
                scope {
                    val openDirInfos = object : ProgressListener() {
                        override fun onProgress(report: ProgressReport) {
                            // Stopping the timer runs its finish handler, which takes the bar from
                            // its hold at 90 up to 100.
                            if (report.percent() == 100) {
                                timerTask.stop()
                            }
                        }
                    }
                    val filePageList = FileRepository.getDirInfos(parentId, index, openDirInfos).await()
                    //首次加载时记录总页数
                    if (binding.recyclerView.models.isNullOrEmpty()) {
                        fileTotalPageCount = filePageList[0].countPage
                    }
                    addData(filePageList.map { it.fileInfo }) {
                        // Example: after loading page 2 of 3, index 2 < 3 is true, so more pages
                        // can load.
                        hasMorePages()
                    }
                }.catch {
                    // A failed load also stops the timer, so the bar completes and hides instead
                    // of staying at 90.
                    timerTask.stop()
                }
            }
        }.showLoading()
    }

    private val timerTask by lazy {
        Interval(30, TimeUnit.MILLISECONDS).life(this)
            .subscribe {
                //加载完成前进度停在90
                if (binding.progressBar.progress == 90) {
                    return@subscribe
                }
                binding.progressBar.apply {
                    visibility = View.VISIBLE
                    progress++
                }
            }
            .finish {
                binding.progressBar.apply {
                    progress = 100
                    // The 500 ms pause shows the full bar before hiding it, and it runs within the
                    // activity's lifecycle scope.
                    this@FileOpenActivity.scopeLife {
                        delay(500)
                        visibility = View.INVISIBLE
                    }
                }
            }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.imageView -> {
                onBackEvent()
            }
        }
    }

    override fun onPurchasesQuery(purchases: List<Purchase>) {
        val isVip2 = UserPrefs.isSubsUser2()
        // Subscription status comes from UserPrefs; the purchases list itself is not read.
        binding.nativeView.isVisible = !isVip2
    }

    /**
     * Compares the layout's current page index with the total pages stored on the first load.
     */
    private fun PageRefreshLayout.hasMorePages() = index < fileTotalPageCount
}
