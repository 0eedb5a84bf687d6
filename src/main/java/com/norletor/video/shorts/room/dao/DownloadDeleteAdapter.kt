/*
 * Deletes one download task row by its id. The id is the only value bound to the statement.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.DownloadTask

class DownloadDeleteAdapter : EntityDeleteOrUpdateAdapter<DownloadTask>() {
    override fun createQuery(): String = "DELETE FROM `tb_download_task` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: DownloadTask) {
        // No other field of the entity is bound, so only the id decides which row is removed.
        statement.bindLong(1, entity.id.toLong())
    }
}
