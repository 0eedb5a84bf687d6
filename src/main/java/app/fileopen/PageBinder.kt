package app.fileopen

import app.dto.FileNode
import com.norletor.video.shorts.R

/**
 * Layout of a row of a user's page list (MultiLambda kind 9): a folder gets item_file_folder, any
 * other node item_file, whatever the position.
 */
object PageBinder {
    @JvmStatic
    fun handleNode(node: FileNode, position: Int): Int =
        if (node.fileMeta.isFolder) R.layout.item_file_folder else R.layout.item_file
}
