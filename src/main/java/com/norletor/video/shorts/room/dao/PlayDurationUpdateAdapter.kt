/*
 * Updates the URL and duration of the play duration row whose id matches the entity, binding four
 * values.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.PlayDuration

class PlayDurationUpdateAdapter : EntityDeleteOrUpdateAdapter<PlayDuration>() {
    override fun createQuery(): String = "UPDATE `tb_play_duration` SET `id` = ?,`playUrl` = ?,`playDuration` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: PlayDuration) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.playUrl)
        statement.bindLong(3, entity.playDuration)
        // The fourth value repeats the id to select the row, which leaves the key unchanged.
        statement.bindLong(4, entity.id.toLong())
    }
}
