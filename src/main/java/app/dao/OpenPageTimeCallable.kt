package app.dao

import androidx.sqlite.SQLiteConnection

/**
 * Write run by the splash screen through performSuspending: stores [time] as the openPageTime of
 * the user row with [id]. [kind] 0 is the only action its caller passes.
 */
class OpenPageTimeCallable(private val time: Long, private val id: Int, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt = connection.prepare("UPDATE tb_user SET openPageTime = ? WHERE id = ?")
        try {
            _stmt.bindLong(1, time)
            _stmt.bindLong(2, id.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
