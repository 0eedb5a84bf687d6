package app.fileopen

import app.dto.FileNode
import com.norletor.video.shorts.R

/**
 * Layout of a row of the file list (MultiLambda kind 7): a file gets item_file, a folder
 * item_file_folder, whatever the position.
 */
object MainBinder {
    @JvmStatic
    fun handleNode(node: FileNode, position: Int): Int =
        if (node.fileMeta.isFile) R.layout.item_file else R.layout.item_file_folder
}
