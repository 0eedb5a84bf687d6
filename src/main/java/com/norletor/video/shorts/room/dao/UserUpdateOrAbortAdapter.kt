/*
 * Writes the same nine user columns as the plain user update, but states OR ABORT explicitly. That
 * matches SQLite's default, so a constraint violation stops the statement with an error.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.User

class UserUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<User>() {
    override fun createQuery(): String = "UPDATE OR ABORT `tb_user` SET `id` = ?,`uid` = ?,`userName` = ?,`avatarLink` = ?,`tgLink` = ?,`openPageTime` = ?,`isSubs` = ?,`bannerImgLink` = ?,`poolId` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: User) {
        // Parameters 1 and 10 both take the entity id. The first sets the column and the second
        // finds the row.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.uid)
        statement.bindText(3, entity.userName)
        statement.bindText(4, entity.avatarLink)
        statement.bindText(5, entity.tgLink)
        statement.bindLong(6, entity.openPageTime)
        statement.bindLong(7, if (entity.subscribed) 1L else 0L)
        statement.bindText(8, entity.bannerImgLink)
        statement.bindText(9, entity.poolId)
        statement.bindLong(10, entity.id.toLong())
    }
}
