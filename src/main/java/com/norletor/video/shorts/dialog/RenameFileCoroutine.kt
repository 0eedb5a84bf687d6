package com.norletor.video.shorts.dialog

/**
 * 重命名文件
 * @param popup 重命名弹窗
 * @param newFileName 新的文件名
 */
class RenameFileCoroutine(private val popup: VideoRenamePopup, private val newFileName: String) {
    suspend operator fun invoke() {
        // Surrounding spaces are trimmed, so " clip " is saved as "clip".
        popup.mediaEntity.fileName = newFileName.trim()
        popup.mediaDao.updateMedia(popup.mediaEntity)
    }
}
