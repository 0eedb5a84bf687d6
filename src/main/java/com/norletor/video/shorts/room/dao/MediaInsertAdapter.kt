/*
 * Inserts a media row from the entity, binding eleven values in the order the SQL lists its
 * columns. With INSERT OR ABORT, a constraint violation such as a duplicate id fails the statement
 * with an error.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.MediaFile

class MediaInsertAdapter : EntityInsertAdapter<MediaFile>() {
    override fun createQuery(): String = "INSERT OR ABORT INTO `tb_media` (`id`,`file_name`,`file_path`,`playTime`,`isCollect`,`collectTime`,`isLocal`,`fileId`,`playLink`,`createTime`,`size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: MediaFile) {
        // nullif maps an id of 0 to NULL, and a nonzero id is stored as given.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.fileName)
        statement.bindText(3, entity.filePath)
        statement.bindLong(4, entity.playTime)
        // Booleans are stored as integers, with 1 for true and 0 for false.
        statement.bindLong(5, if (entity.collected) 1L else 0L)
        statement.bindLong(6, entity.collectTime)
        statement.bindLong(7, if (entity.local) 1L else 0L)
        statement.bindText(8, entity.fileId)
        statement.bindText(9, entity.playLink)
        statement.bindLong(10, entity.createTime)
        statement.bindLong(11, entity.size)
    }
}
