/*
 * Clears the bound user's subscribed flag, then updates it via userDao.
 */
package app.fileopen

/**
 * 保存解除订阅的用户信息
 */
suspend fun UserIndexActivity.saveUnsubscribedUser() {
    binding.mViewModel!!.let {
        userDao.update(it.apply { subscribed = false })
    }
}
