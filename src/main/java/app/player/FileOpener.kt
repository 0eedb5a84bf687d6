package app.player

import android.content.Context
import android.widget.ImageView
import app.dto.FileNode
import app.image.openItem

/**
 * Opens a shared file from a list: a folder opens its page, a video plays with the other videos
 * of [list] ([index] is its place among them), anything else shows as an image from [view].
 */
object FileOpener {
    fun open(context: Context, fileNode: FileNode, list: List<*>?, index: Int?, view: ImageView?) {
        context.openItem(fileNode, list, index, view)
    }
}
