/*
 * Runs one of several actions chosen by id, using first and second as that action's fixed inputs
 * and the invoke argument as the per-call value, such as a SQLite connection, a progress number or
 * a request. Each branch casts its values to fixed types, so an id paired with the wrong values
 * fails with ClassCastException only when invoked. Ids 1 to 3 run Room adapter writes on the
 * supplied connection, and any id outside 0 to 5 builds a JSON request body.
 */
package compat

import androidx.sqlite.SQLiteConnection
import app.dao.CommandDao
import app.dao.PlayDurationDaoImpl
import app.model2.AccessToken2
import app.model2.AppInfo
import app.request.BodyRequest
import ad.DownloadListener
import com.unity3d.services.ads.a_2
import app.db.entity.CN
import app.db.entity.L
import json.JsonProvider
import kotlinx.coroutines.sync.Mutex as LockManager
import sync.LockToken

// Shared function body; id selects which captured pair is used.
class WrappedFunction(
    private val id: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val wrapper = first as HandlerWrapper
                val block = second as a_2
                // Removes only pending posts of this exact Runnable from the wrapped handler;
                // other queued callbacks stay.
                wrapper.handler.removeCallbacks(block)
            }

            1 -> {
                val dao = first as PlayDurationDaoImpl
                val entity = second as CN
                val connection = p1 as SQLiteConnection
                dao.upsertAdapter.upsert(connection, entity)
            }

            2 -> {
                val dao = first as CommandDao
                val entity = second as L
                val connection = p1 as SQLiteConnection
                dao.deleteOrUpdateAdapter.handle(connection, entity)
            }

            3 -> {
                val dao = first as CommandDao
                val entities = second as List<L>
                val connection = p1 as SQLiteConnection
                dao.upsertAdapter.upsert(connection, entities)
            }

            4 -> {
                val listener = first as DownloadListener
                val ref = second as kotlin.jvm.internal.Ref.ObjectRef<*>
                // ref.element is read at call time, so the listener gets whatever the holder was
                // last assigned, not its value when this function was built.
                listener.onUpdate(p1 as Int, ref.element)
            }

            5 -> {
                val manager = first as LockManager
                val t = second as LockToken
                // The kotlinx Mutex unlock throws IllegalStateException if the mutex is not locked
                // or is held by a different owner.
                manager.unlock(t.owner)
            }
            else -> {
                // Null captures encode as defaults, for example first = null and second = 1.5 give
                // adClick 0 and adRevenue 1.5.
                first as Int?
                second as Double?
                (p1 as BodyRequest).setStringBody(
                    JsonProvider.lazyMapper.encodeToString(
                        AccessToken2.serializer(),
                        AccessToken2(
                            AppInfo(
                                adClick = first ?: 0,
                                adRevenue = second ?: 0.0
                            )
                        )
                    )
                )
            }
        }
    }
}
