/*
 * Loads one page of the user's channel, optionally replacing its file list with a single requested
 * file, then fills the paged list and two tab lists.
 */
package app.fileopen

import app.billing.SessionHelper
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.models

suspend inline fun UserIndexActivity.loadPages(
    layout: PageRefreshLayout,
    isSpecificRes: Boolean
) {
    // Throws if no uid is set; the layout's current index picks the page to request.
    val uid = currentUid!!
    val pageNum = layout.index
    // 加载用户频道页面信息
    val channelInfo = SessionHelper.dataUidRequest(
        uid,
        pageNum,
        ChannelInfoProgressListener(isSpecificRes, this@loadPages)
    ).await()[0]
    // 单独文件内容
    val specificRes = arrayListOf<Any?>()
    // In specific-file mode the file-open request stops the timer instead, and its single file
    // replaces the channel's list.
    if (isSpecificRes) {
        // 加载文件打开页面信息
        SessionHelper.fileOpenRequest(
            ascribedFileId!!,
            1,
            StopTimerOnFinish(this@loadPages)
        ).await().apply {
            specificRes.add(fileInfo)
        }
    }
    // 如果列表已存在数据，则不刷新总页数
    if (binding.recyclerFirst.models.isNullOrEmpty()) {
        // 获取文件总页数
        fileTotalPageCount = channelInfo.countPage ?: 1
    }
    // 添加分页数据
    layout.addData(specificRes.takeIf { isSpecificRes }?.toList() ?: channelInfo.fileInfos) {
        // More pages remain while the index is below the total, e.g. index 2 of 3 pages.
        hasMorePages(layout, this@loadPages, this)
    }
    // 热门Tab内容
    channelInfo.hotMedias?.also {
        binding.recyclerSecond.models = it
    }
    // 最近浏览Tab内容
    channelInfo.recentMedias?.also {
        binding.recyclerThird.models = it
    }
}

fun hasMorePages(layout: PageRefreshLayout, activity: UserIndexActivity, adapter: BindingAdapter): Boolean {
    return layout.index < activity.fileTotalPageCount
}
