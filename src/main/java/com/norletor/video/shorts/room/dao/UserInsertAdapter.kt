/*
 * Inserts a user row, binding nine entity fields in the order the SQL lists its columns.
 */
package com.norletor.video.shorts.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.User

class UserInsertAdapter : EntityInsertAdapter<User>() {
    override fun createQuery(): String = "INSERT INTO `tb_user` (`id`,`uid`,`userName`,`avatarLink`,`tgLink`,`openPageTime`,`isSubs`,`bannerImgLink`,`poolId`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: User) {
        // Unlike the other insert adapters here, no nullif wraps the id, so an id of 0 is stored
        // as 0.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.uid)
        statement.bindText(3, entity.userName)
        statement.bindText(4, entity.avatarLink)
        statement.bindText(5, entity.tgLink)
        statement.bindLong(6, entity.openPageTime)
        // subscribed is stored in isSubs as 1 or 0.
        statement.bindLong(7, if (entity.subscribed) 1L else 0L)
        statement.bindText(8, entity.bannerImgLink)
        statement.bindText(9, entity.poolId)
    }
}
