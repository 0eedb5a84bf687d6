/*
 * Serves UserDao over tb_user. The three list queries are LiveData from the invalidation tracker;
 * each reruns a QueryAction body (5, 6 or 7) after tb_user changes. getUserByUid uses the same
 * tracker with an inline query. getById runs once through performSuspending on a read-only
 * connection outside a transaction. Every write runs on a writable connection inside a
 * transaction: update and updateSubscribed change rows that already exist, while upsert and
 * mergeAll insert rows or rewrite them. All reads map a row by column name through userAt.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.entity.User
import com.norletor.video.shorts.room.dao.UserInsertAdapter
import com.norletor.video.shorts.room.dao.UserUpdateAdapter
import com.norletor.video.shorts.room.dao.UserUpdateOrAbortAdapter

/**
 * Generated-style implementation of [UserDao]. The list queries are the bodies in QueryAction
 * (5 opened, 6 by id, 7 all).
 */
@Suppress("UNCHECKED_CAST")
class UserDaoImpl(@JvmField val database: RoomDatabase) : UserDao {
    // update: UPDATE OR ABORT by id.
    @JvmField
    val deleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<User> = UserUpdateOrAbortAdapter()

    // upsert: INSERT, and on a key conflict UPDATE of the same row.
    @JvmField
    val upsertAdapter: EntityUpsertAdapter<User> = EntityUpsertAdapter(UserInsertAdapter(), UserUpdateAdapter())

    /**
     * Kind 5 is the opened-users body. The cast is unchecked because QueryAction returns Any.
     */
    override fun getChannelUserByIsOpen(): LiveData<List<User>> =
        database.invalidationTracker.createLiveData(arrayOf("tb_user"), false) { _connection ->
            QueryAction(5).invoke(_connection) as List<User>
        }

    /**
     * Kind 6 is the body ordered by id.
     */
    override fun getChannelUserById(): LiveData<List<User>> =
        database.invalidationTracker.createLiveData(arrayOf("tb_user"), false) { _connection ->
            QueryAction(6).invoke(_connection) as List<User>
        }

    /**
     * Kind 7 is the body that lists every user.
     */
    override fun getChannelUserByOpenPageTime(): LiveData<List<User>> =
        database.invalidationTracker.createLiveData(arrayOf("tb_user"), false) { _connection ->
            QueryAction(7).invoke(_connection) as List<User>
        }

    /**
     * The body is rerun on each change to tb_user, so the LiveData follows the row with this uid
     * as it appears or changes.
     */
    override fun getUserByUid(uid: String): LiveData<User> =
        database.invalidationTracker.createLiveData(arrayOf("tb_user"), false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM tb_user WHERE uid = ? LIMIT 1")
            try {
                _stmt.bindText(1, uid)
                if (_stmt.step()) {
                    userAt(_stmt)
                } else {
                    // The cast below hides that this branch can hold null, so observers still have
                    // to check for it.
                    null
                }
            } finally {
                _stmt.close()
            }
        } as LiveData<User>

    /**
     * The statement binds the id as a long, since SQLite integers are 64-bit.
     */
    override suspend fun getById(id: Int): User? =
        performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM tb_user WHERE id = ?")
            try {
                _stmt.bindLong(1, id.toLong())
                if (_stmt.step()) {
                    userAt(_stmt)
                } else {
                    // An id with no row gives null.
                    null
                }
            } finally {
                _stmt.close()
            }
        }

    override suspend fun update(user: User) {
        // An UPDATE OR ABORT matches the row by key. A user with no stored row changes nothing and
        // raises no error.
        performSuspending(database, false, true) { _connection ->
            deleteOrUpdateAdapter.handle(_connection, user)
        }
    }

    override suspend fun upsert(user: User) {
        // Inserts the user first and, on a key conflict, updates the same row instead.
        performSuspending(database, false, true) { _connection ->
            upsertAdapter.upsert(_connection, user)
        }
    }

    override suspend fun mergeAll(users: List<User>) {
        // Every user is upserted inside one transaction, so an exception part way through rolls
        // back the whole batch. An empty list writes nothing.
        performSuspending(database, false, true) { _connection ->
            upsertAdapter.upsert(_connection, users)
        }
    }

    override suspend fun updateSubscribed(uid: String, subscribed: Boolean) {
        performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("UPDATE tb_user SET isSubs = ? WHERE uid = ?")
            try {
                // SQLite has no boolean type, so true is stored as 1 and false as 0. userAt reads
                // any nonzero value back as true.
                _stmt.bindLong(1, if (subscribed) 1L else 0L)
                _stmt.bindText(2, uid)
                // A uid that matches no row updates nothing and raises no error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /** The row the statement stands on, as a User. */
    private fun userAt(_stmt: SQLiteStatement): User = User(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "uid")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "userName")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "avatarLink")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "tgLink")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "openPageTime")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "isSubs")).toInt() != 0,
        _stmt.getText(getColumnIndexOrThrow(_stmt, "bannerImgLink")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "poolId")),
    )
}
