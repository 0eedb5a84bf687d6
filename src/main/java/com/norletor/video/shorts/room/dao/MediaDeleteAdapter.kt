/*
 * Deletes one media row that matches the entity's id. No other field of the entity is bound or
 * compared.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.MediaFile

class MediaDeleteAdapter : EntityDeleteOrUpdateAdapter<MediaFile>() {
    override fun createQuery(): String = "DELETE FROM `tb_media` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: MediaFile) {
        statement.bindLong(1, entity.id.toLong())
    }
}
