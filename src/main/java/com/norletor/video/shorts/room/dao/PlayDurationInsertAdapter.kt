/*
 * Inserts a row that pairs a play URL with a duration. Plain INSERT falls back to SQLite's default
 * abort on a constraint violation.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.PlayDuration

class PlayDurationInsertAdapter : EntityInsertAdapter<PlayDuration>() {
    override fun createQuery(): String = "INSERT INTO `tb_play_duration` (`id`,`playUrl`,`playDuration`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: PlayDuration) {
        // An id of 0 is bound here, but nullif turns it into NULL.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.playUrl)
        statement.bindLong(3, entity.playDuration)
    }
}
