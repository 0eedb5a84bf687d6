/*
 * Removes views from a FrameLayout parent and builds a playback URL for a FileNode from the host
 * and numeric segment of its thumbnail link.
 */
package app.image

import android.view.View
import android.widget.FrameLayout
import app.dto.FileNode
import app.log.ResponseLogger

/**
 * Detaches the view from its parent when that parent is a FrameLayout.
 *
 * 用于从 FrameLayout 父容器中移除当前视图。
 */
fun View?.detachFromParent() {
    (this?.parent as? FrameLayout)?.removeView(this)
    ResponseLogger.log(14)
}

fun buildPlayUrl(fileNode: FileNode): String {
    val appFileMeta = fileNode.fileMeta
    val ex = appFileMeta.extension
    val storageId = appFileMeta.storageId
    val rawThumbnail = appFileMeta.thumbnailLink

    val base = rawThumbnail?.let {
        val regex = Regex("""(https?://[^/]+)/thumbnails/xbox/(\d+)/""")
        val match = regex.find(it)
        match?.let {
            val domain = it.groupValues[1] + "/xbox" // https://host/xbox
            val path = it.groupValues[2]
            "$domain/$path/"
        }
    }

    return if (ex == "m3u8") {
        "${base ?: "null"}$storageId/$storageId.${ex}"
    } else {
        "${base ?: "null"}$storageId.${ex}"
    }
}
