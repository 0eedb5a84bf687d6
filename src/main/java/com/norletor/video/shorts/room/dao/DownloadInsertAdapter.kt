/*
 * Inserts a download task row, binding the entity's eleven fields in the order the SQL lists its
 * columns. With INSERT OR IGNORE, a row that breaks a constraint, such as a duplicate id, is
 * skipped without raising an error.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.DownloadTask

class DownloadInsertAdapter : EntityInsertAdapter<DownloadTask>() {
    override fun createQuery(): String = "INSERT OR IGNORE INTO `tb_download_task` (`id`,`fileId`,`url`,`fileName`,`thumbnail`,`localPath`,`progress`,`totalSize`,`downloadedSize`,`speedSize`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DownloadTask) {
        // nullif turns an id of 0 into NULL, while any other id, such as 7, is stored as given.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.fileId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.fileName)
        statement.bindText(5, entity.thumbnail)
        statement.bindText(6, entity.localPath)
        statement.bindLong(7, entity.progress.toLong())
        statement.bindLong(8, entity.totalSize)
        statement.bindLong(9, entity.downloadedSize)
        statement.bindLong(10, entity.speedSize)
        statement.bindLong(11, entity.status.toLong())
    }
}
