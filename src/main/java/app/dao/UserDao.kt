package app.dao

import androidx.lifecycle.LiveData
import app.db.entity.User

/**
 * tb_user: the channel users of the P2 part. AppDatabase.getTagDao() hands out the one
 * UserDaoImpl.
 */
interface UserDao {
    // Opened users only (openPageTime > 0), followed first, then latest opened.
    fun getChannelUserByIsOpen(): LiveData<List<User>>

    // Every user except id 0, in id order.
    fun getChannelUserById(): LiveData<List<User>>

    // Every user, followed first, then latest opened.
    fun getChannelUserByOpenPageTime(): LiveData<List<User>>

    // null when no row has this id.
    suspend fun getById(id: Int): User?

    // The user with this uid, followed as the row changes; null while no row has it.
    fun getUserByUid(uid: String): LiveData<User>

    suspend fun update(user: User)

    // Inserts the user, or rewrites the row that already has its id.
    suspend fun upsert(user: User)

    suspend fun mergeAll(users: List<User>)

    suspend fun updateSubscribed(uid: String, subscribed: Boolean)
}
