/*
 * Overwrites every column of the user row whose id matches the entity. Plain UPDATE uses SQLite's
 * default conflict handling, which aborts on a constraint violation.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.User

class UserUpdateAdapter : EntityDeleteOrUpdateAdapter<User>() {
    override fun createQuery(): String = "UPDATE `tb_user` SET `id` = ?,`uid` = ?,`userName` = ?,`avatarLink` = ?,`tgLink` = ?,`openPageTime` = ?,`isSubs` = ?,`bannerImgLink` = ?,`poolId` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: User) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.uid)
        statement.bindText(3, entity.userName)
        statement.bindText(4, entity.avatarLink)
        statement.bindText(5, entity.tgLink)
        statement.bindLong(6, entity.openPageTime)
        // subscribed goes into isSubs as 1 for true and 0 for false.
        statement.bindLong(7, if (entity.subscribed) 1L else 0L)
        statement.bindText(8, entity.bannerImgLink)
        statement.bindText(9, entity.poolId)
        // The tenth value repeats the id for the WHERE clause, so the row keeps its key.
        statement.bindLong(10, entity.id.toLong())
    }
}
