// An R8-merged lambda of the app, placed in androidx.room.support; first is the captured value, kind
// picks the body:
//  3  the query of DownloadViewModel.results: on the given connection, the tb_download_task row whose
//     fileId is first, or null when there is none.
//  2  the same read for DownloadRepository.invoke (the suspend read of one task by its fileId).
//  9  the body of fetchAscribe's attribution request: the install referrer (first) as JSON {"referrer": ...}.
package androidx.room.support

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.entity.DownloadTask
import app.request.BodyRequest

class e_2(private val first: Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2, 3 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM tb_download_task WHERE fileId = ? LIMIT 1")
                try {
                    statement.bindText(1, first as String)
                    if (!statement.step()) return null
                    return DownloadTask(
                        statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt(),
                        statement.getText(getColumnIndexOrThrow(statement, "fileId")),
                        statement.getText(getColumnIndexOrThrow(statement, "url")),
                        statement.getText(getColumnIndexOrThrow(statement, "fileName")),
                        statement.getText(getColumnIndexOrThrow(statement, "thumbnail")),
                        statement.getText(getColumnIndexOrThrow(statement, "localPath")),
                        statement.getLong(getColumnIndexOrThrow(statement, "progress")).toInt(),
                        statement.getLong(getColumnIndexOrThrow(statement, "totalSize")),
                        statement.getLong(getColumnIndexOrThrow(statement, "downloadedSize")),
                        statement.getLong(getColumnIndexOrThrow(statement, "speedSize")),
                        statement.getLong(getColumnIndexOrThrow(statement, "status")).toInt()
                    )
                } finally {
                    statement.close()
                }
            }
            9 -> return (p1 as BodyRequest).setJsonBody("referrer" to first)
            else -> throw IllegalStateException("e_2: unknown kind $kind")
        }
    }
}
