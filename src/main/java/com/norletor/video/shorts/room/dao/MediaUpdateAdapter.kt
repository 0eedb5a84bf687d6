/*
 * Overwrites all columns of the media row whose id matches the entity. It runs under UPDATE OR
 * ABORT, so a constraint violation ends the statement with an error.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.MediaFile

class MediaUpdateAdapter : EntityDeleteOrUpdateAdapter<MediaFile>() {
    override fun createQuery(): String = "UPDATE OR ABORT `tb_media` SET `id` = ?,`file_name` = ?,`file_path` = ?,`playTime` = ?,`isCollect` = ?,`collectTime` = ?,`isLocal` = ?,`fileId` = ?,`playLink` = ?,`createTime` = ?,`size` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: MediaFile) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.fileName)
        statement.bindText(3, entity.filePath)
        statement.bindLong(4, entity.playTime)
        // collected and local are stored as 1 or 0, the same encoding the media insert adapter
        // uses.
        statement.bindLong(5, if (entity.collected) 1L else 0L)
        statement.bindLong(6, entity.collectTime)
        statement.bindLong(7, if (entity.local) 1L else 0L)
        statement.bindText(8, entity.fileId)
        statement.bindText(9, entity.playLink)
        statement.bindLong(10, entity.createTime)
        statement.bindLong(11, entity.size)
        // Parameter 12 fills the WHERE clause with the same id bound to parameter 1, so the row
        // keeps its key.
        statement.bindLong(12, entity.id.toLong())
    }
}
