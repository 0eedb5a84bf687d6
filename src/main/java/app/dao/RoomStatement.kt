/*
 * Performs one write of a DownloadTask on the given SQLite connection, picking the insert, update
 * or delete adapter from the action code.
 */
package app.dao

import androidx.sqlite.SQLiteConnection
import app.db.entity.DownloadTask

class RoomStatement(
    private val daos: RoomDaos,
    private val entity: DownloadTask,
    private val action: Int
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        // Any action other than 0 or 1, including negative values, falls through to delete.
        when (action) {
            0 -> daos.insertAdapter.insert(connection, entity)
            1 -> daos.updateAdapter.handle(connection, entity)
            else -> daos.deleteAdapter.handle(connection, entity)
        }
    }
}
