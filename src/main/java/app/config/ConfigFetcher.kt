package app.config

import app.net.AppContext
import app.request.MediaTypes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Fetches remote config values into the cache: a POST to the remote config server, whose answer
 * holds the values as strings under "entries". The request goes through the app's client, which
 * sends the placeholder hosts (*.example) to the server the setting names.
 */
class ConfigFetcher(private val cache: ConfigCache) {
    private val executor = Executors.newSingleThreadExecutor()
    private var fetchedAt = 0L

    /**
     * Runs once the cached values have been read (task). Values fetched less than
     * minimumFetchIntervalSeconds ago are given from the cache; otherwise the server is asked (with
     * customHeaders) and its values replace the cache. A failed request fails the task.
     */
    fun continueFetch(task: Task<*>, minimumFetchIntervalSeconds: Long, customHeaders: Map<*, *>?): Task<ConfigSnapshot?> {
        synchronized(cache) {
            val cached = cache.cachedTask
            if (cached != null && System.currentTimeMillis() - fetchedAt < minimumFetchIntervalSeconds * 1000) return cached
        }
        return Tasks.call(executor) {
            val request = Request.Builder().url(FETCH_URL).post("{}".toRequestBody(MediaTypes.JSON))
            customHeaders?.forEach { (name, value) -> request.header(name.toString(), value.toString()) }
            val entries = AppContext.client.newCall(request.build()).execute().use { JSONObject(it.body!!.string()).getJSONObject("entries") }
            val snapshot = ConfigSnapshot(entries.keys().asSequence().associateWith { entries.getString(it) })
            synchronized(cache) {
                cache.cachedTask = Tasks.forResult(snapshot)
                fetchedAt = System.currentTimeMillis()
            }
            snapshot
        }
    }

    companion object {
        const val FETCH_URL = "https://firebaseremoteconfig.example/v1/namespaces/firebase:fetch"
    }
}
