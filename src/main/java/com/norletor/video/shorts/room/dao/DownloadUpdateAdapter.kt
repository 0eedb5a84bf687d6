/*
 * Overwrites every column of the download task row whose id matches the entity. UPDATE OR ABORT
 * makes a constraint violation stop the statement with an error instead of being ignored.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.DownloadTask

class DownloadUpdateAdapter : EntityDeleteOrUpdateAdapter<DownloadTask>() {
    override fun createQuery(): String = "UPDATE OR ABORT `tb_download_task` SET `id` = ?,`fileId` = ?,`url` = ?,`fileName` = ?,`thumbnail` = ?,`localPath` = ?,`progress` = ?,`totalSize` = ?,`downloadedSize` = ?,`speedSize` = ?,`status` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: DownloadTask) {
        // Parameter 1 sets the id column to the entity's own id.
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
        // Parameter 12 fills the WHERE clause with the same id as parameter 1, so the row is found
        // and keeps its key.
        statement.bindLong(12, entity.id.toLong())
    }
}
