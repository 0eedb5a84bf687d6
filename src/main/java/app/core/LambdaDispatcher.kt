/*
 * Implements one callback type whose integer kind, fixed at construction, picks one of thirty
 * bodies in invoke. Each call site builds an instance with its kind and passes it wherever a
 * one-argument function is expected. The bodies cover list-cell binding, request body setup,
 * system-bar dark-mode checks, Room statement handling, a serializer factory, single-character
 * tests and two download-task queries. The argument is cast to whatever type the chosen body
 * needs, so a mismatched argument throws ClassCastException.
 */
package app.core

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.SystemBarStyle
import androidx.room.util.getColumnIndexOrThrow
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R
import com.norletor.video.shorts.repo.RepoJson

import app.binder.CellViewBinder
import app.binder.ItemViewBinder
import app.binder.RowViewBinder
import app.db.entity.DownloadTask
import app.model.BaseParamsBody
import app.model.CommonParamsBody
import app.model.QueryParamsBody
import app.model.SignDayItem
import app.request.BodyRequest as JsonBodyRequest
import app.util.ScreenUtils

// One single-argument callback shared by many call sites; kind selects which body runs.
class LambdaDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The when result is the callback's return value; bodies that only cause side effects end with
     * Unit so every branch still yields a value.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val holder = p as BindingAdapter.BindingViewHolder
            val layoutParams = holder.itemView.layoutParams
            // The row height follows the screen width; for a 1080-pixel-wide screen, 1080 / 3.4 =
            // 317.6, which toInt truncates to 317.
            layoutParams.height = (ScreenUtils.screenWidth() / 3.4).toInt()
            // Assigning the params back, rather than only mutating them, makes the view request a
            // new layout with the changed height.
            holder.itemView.layoutParams = layoutParams
            Unit
        }
        1 -> {
            (p as JsonBodyRequest).setJsonBody("pkgName" to "com.norletor.video.shorts", "channel" to "G_Drama13")
            Unit
        }
        // 2 to 4 are SystemBarStyle's dark-mode checks: light() never dark, dark() always, auto()
        // follows the night flag of the configuration.
        2 -> { p as Resources; false }
        3 -> { p as Resources; true }
        4 -> ((p as Resources).configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        // 5 to 7 are Room's own statement callbacks: a raw query's default binding (binds
        // nothing), execSQL's single step, and the invalidation check reading table ids.
        5 -> { p as SQLiteStatement; Unit }
        6 -> (p as SQLiteStatement).step()
        7 -> buildSet { val statement = p as SQLiteStatement; while (statement.step()) add(statement.getInt(0)) }
        // The first serializer in the list becomes the element serializer; an empty list throws
        // NoSuchElementException.
        8 -> SparseArraySerializer((p as List<*>).first() as kotlinx.serialization.KSerializer<*>)
        9 -> {
            // Kinds 9 and 27 set the same two flags.
            val builder = p as pc.h_2
            builder.c = true
            builder.e = true
            Unit
        }
        10 -> {
            // The argument is only cast: a non-Int throws ClassCastException, otherwise nothing
            // happens.
            p as Int
            Unit
        }
        11 -> {
            val holder = p as BindingAdapter.BindingViewHolder
            val item = holder.d() as SignDayItem
            val tvDay = holder.itemView.findViewById<TextView>(R.id.tvDay)
            // The day number is formatted into the day string resource.
            tvDay.text = holder.context.getString(R.string.day, item.day)
            holder.itemView.findViewById<TextView>(R.id.tvSignCoin).text = "+${item.coin}"
            // GONE rather than INVISIBLE, so an unhighlighted cell gives up the background's
            // space.
            holder.itemView.findViewById<View>(R.id.colorBg).visibility = if (item.highlighted) View.VISIBLE else View.GONE
            val ivCoin = holder.itemView.findViewById<ImageView>(R.id.ivCoin)
            // The layout's own image is kept on the first bind of this view.
            if (ivCoin.getTag(R.id.ivCoin) == null) ivCoin.setTag(R.id.ivCoin, ivCoin.drawable ?: Unit)
            if (item.signed) {
                // Day 7 gets the larger signed coin. Unsigned items get the layout's image back.
                ivCoin.setImageResource(if (item.day == 7) R.drawable.ic_coin_signed_big else R.drawable.ic_coin_signed)
            } else {
                // If the layout had no drawable, Unit was stored as the tag so the first-bind
                // check stays false; this as? cast then yields null and the image is cleared.
                ivCoin.setImageDrawable(ivCoin.getTag(R.id.ivCoin) as? Drawable)
            }
            Unit
        }
        12 -> {
            (p as pc.h_2).a = true
            Unit
        }
        13 -> {
            (p as pc.h_2).a = true
            Unit
        }
        14 -> {
            val request = p as JsonBodyRequest
            val json = RepoJson.json
            val body = BaseParamsBody()
            // Kinds 14 to 16 serialize a body with the shared Json instance and send it as the raw
            // string body; 14 and 15 use default-constructed bodies.
            request.setStringBody(json.encodeToString(BaseParamsBody.serializer(), body))
            Unit
        }
        15 -> {
            val request = p as JsonBodyRequest
            val json = RepoJson.json
            val body = CommonParamsBody()
            request.setStringBody(json.encodeToString(CommonParamsBody.serializer(), body))
            Unit
        }
        16 -> {
            val request = p as JsonBodyRequest
            val json = RepoJson.json
            // This body is built with positional arguments, null then 7.
            val body = QueryParamsBody(null, 7)
            request.setStringBody(json.encodeToString(QueryParamsBody.serializer(), body))
            Unit
        }
        // Kinds 17 to 22 are single-character Boolean tests; 17 and 18 both match '-', and 20 and
        // 21 both match ':'.
        17 -> (p as Char) == '-'
        18 -> (p as Char) == '-'
        19 -> {
            val c = p as Char
            // Accepts either case of T.
            c == 'T' || c == 't'
        }
        20 -> (p as Char) == ':'
        21 -> (p as Char) == ':'
        22 -> {
            val c = p as Char
            // Only ASCII digits pass; other Unicode digits return false.
            c in '0'..'9'
        }
        // Kinds 23 to 25 hand the holder to a binder object and return whatever its onBind
        // returns.
        23 -> ItemViewBinder.onBind(p as BindingAdapter.BindingViewHolder)
        24 -> RowViewBinder.onBind(p as BindingAdapter.BindingViewHolder)
        25 -> CellViewBinder.onBind(p as BindingAdapter.BindingViewHolder)
        26 -> {
            val builder = p as pc.h_2
            builder.a = true
            builder.c = true
            Unit
        }
        27 -> {
            val builder = p as pc.h_2
            builder.c = true
            builder.e = true
            Unit
        }
        28 -> {
            val connection = p as SQLiteConnection
            // Loads download tasks whose status is not 4, highest id first; the else branch loads
            // exactly the status-4 rows, so between them the two queries cover every row.
            val statement = connection.prepare("SELECT * FROM tb_download_task WHERE status != 4 ORDER BY id DESC")
            try {
                // Column indices are resolved by name once before stepping, so a missing column
                // throws before any row is read.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val fileIdIndex = getColumnIndexOrThrow(statement, "fileId")
                val urlIndex = getColumnIndexOrThrow(statement, "url")
                val fileNameIndex = getColumnIndexOrThrow(statement, "fileName")
                val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
                val localPathIndex = getColumnIndexOrThrow(statement, "localPath")
                val progressIndex = getColumnIndexOrThrow(statement, "progress")
                val totalSizeIndex = getColumnIndexOrThrow(statement, "totalSize")
                val downloadedSizeIndex = getColumnIndexOrThrow(statement, "downloadedSize")
                val speedSizeIndex = getColumnIndexOrThrow(statement, "speedSize")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val list = ArrayList<DownloadTask>()
                while (statement.step()) {
                    // id and progress are read as Long and narrowed with toInt, which keeps only
                    // the low 32 bits.
                    val id = statement.getLong(idIndex).toInt()
                    val fileId = statement.getText(fileIdIndex)
                    val url = statement.getText(urlIndex)
                    val fileName = statement.getText(fileNameIndex)
                    val thumbnail = statement.getText(thumbnailIndex)
                    val localPath = statement.getText(localPathIndex)
                    val progress = statement.getLong(progressIndex).toInt()
                    val totalSize = statement.getLong(totalSizeIndex)
                    val downloadedSize = statement.getLong(downloadedSizeIndex)
                    val speedSize = statement.getLong(speedSizeIndex)
                    val status = statement.getLong(statusIndex).toInt()
                    // The constructor arguments are passed positionally, so their order must match
                    // DownloadTask's parameter order.
                    list.add(DownloadTask(id, fileId, url, fileName, thumbnail, localPath, progress, totalSize, downloadedSize, speedSize, status))
                }
                list
            } finally {
                // The statement is closed whether the list is returned or a read or column lookup
                // throws.
                statement.close()
            }
        }
        else -> {
            // Any kind not matched above, including negative values and values above 28, runs this
            // query.
            val connection = p as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM tb_download_task WHERE status = 4 ORDER BY id DESC")
            try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val fileIdIndex = getColumnIndexOrThrow(statement, "fileId")
                val urlIndex = getColumnIndexOrThrow(statement, "url")
                val fileNameIndex = getColumnIndexOrThrow(statement, "fileName")
                val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
                val localPathIndex = getColumnIndexOrThrow(statement, "localPath")
                val progressIndex = getColumnIndexOrThrow(statement, "progress")
                val totalSizeIndex = getColumnIndexOrThrow(statement, "totalSize")
                val downloadedSizeIndex = getColumnIndexOrThrow(statement, "downloadedSize")
                val speedSizeIndex = getColumnIndexOrThrow(statement, "speedSize")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val list = ArrayList<DownloadTask>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val fileId = statement.getText(fileIdIndex)
                    val url = statement.getText(urlIndex)
                    val fileName = statement.getText(fileNameIndex)
                    val thumbnail = statement.getText(thumbnailIndex)
                    val localPath = statement.getText(localPathIndex)
                    val progress = statement.getLong(progressIndex).toInt()
                    val totalSize = statement.getLong(totalSizeIndex)
                    val downloadedSize = statement.getLong(downloadedSizeIndex)
                    val speedSize = statement.getLong(speedSizeIndex)
                    val status = statement.getLong(statusIndex).toInt()
                    list.add(DownloadTask(id, fileId, url, fileName, thumbnail, localPath, progress, totalSize, downloadedSize, speedSize, status))
                }
                list
            } finally {
                statement.close()
            }
        }
    }
}
