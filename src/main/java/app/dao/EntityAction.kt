/*
 * Runs one write for a single MediaFile on the SQLiteConnection passed to invoke: type 0 updates
 * it, 1 inserts it, and any other value deletes it, each through an adapter held by dao.
 */
package app.dao

import androidx.sqlite.SQLiteConnection
import app.db.entity.MediaFile

class EntityAction (val dao: MediaDaoImpl,val entity: MediaFile, val type: Int): Function1<Any?, Any> {
    override fun invoke(params: Any?) {

        when(type){
            0 -> {
                dao.updateAdapter.handle(params as SQLiteConnection, entity)
            }
            1 -> {
                dao.inserter.insert(params as SQLiteConnection, entity)
            }
            else -> {
                dao.deleteAdapter.handle(params as SQLiteConnection, entity)
            }
        }

    }

}
