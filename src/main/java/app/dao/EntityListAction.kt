/*
 * Applies one batch write for a whole MediaFile list on the SQLiteConnection passed to invoke:
 * type 0 deletes every row, and any other type updates them, through dao's adapters.
 */
package app.dao

import androidx.sqlite.SQLiteConnection
import app.db.entity.MediaFile

class EntityListAction (val dao: MediaDaoImpl,val entity: List<MediaFile>, val type: Int): Function1<Any?, Any> {
    override fun invoke(params: Any?) {
        when(type){
            0 -> {
                dao.deleteAdapter.handleMultiple(params as SQLiteConnection, entity)
            }
            else -> {
                dao.updateAdapter.handleMultiple(params as SQLiteConnection, entity)
            }
        }

    }

}
