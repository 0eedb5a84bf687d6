package app.fileopen

import android.app.Application
import androidx.lifecycle.LiveData
import app.dao.UserDao
import app.db.entity.User
import com.norletor.video.shorts.room.AppDatabase

/**
 * The channel users of the P2 part, from tb_user. Each fetch returns a fresh LiveData straight from
 * the DAO, which is only created on the first fetch.
 */
class UserRepository(private val application: Application) {
    private val userDao: UserDao by lazy { userDaoOf(this) }

    fun fetchChannelUserById(): LiveData<List<User>> = userDao.getChannelUserById()

    fun fetchChannelUserByIsOpen(): LiveData<List<User>> = userDao.getChannelUserByIsOpen()

    fun fetchChannelUserByOpenPageTime(): LiveData<List<User>> = userDao.getChannelUserByOpenPageTime()

    fun fetchUserByUid(uid: String): LiveData<User> = userDao.getUserByUid(uid)

    companion object {
        @JvmStatic
        fun userDaoOf(repository: UserRepository): UserDao =
            AppDatabase.getInstance(repository.application).tagDao
    }
}
