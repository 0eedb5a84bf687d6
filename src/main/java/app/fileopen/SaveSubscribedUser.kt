/*
 * Flags the bound user subscribed, then updates it via userDao.
 */
package app.fileopen

/**
 * 保存已订阅的用户信息
 */
suspend fun UserIndexActivity.saveSubscribedUser() {
    binding.mViewModel!!.let {
        userDao.update(it.apply { subscribed = true })
    }
}
