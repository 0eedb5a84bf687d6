/*
 * Hands the given user entity to userDao.update without any changes.
 */
package app.fileopen

import app.db.entity.User

/**
 * 保存用户数据
 */
suspend fun UserIndexActivity.saveUser2(userEntity: User) {
    userDao.update(userEntity)
}
