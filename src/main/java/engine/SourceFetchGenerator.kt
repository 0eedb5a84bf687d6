package engine

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader

/**
 * Fetches a load's data from its source. loadingData is the request in flight (results of any other
 * request are dropped); data the cache strategy keeps waits in pendingData until the job runs again,
 * other data and failures go to callback.
 */
class SourceFetchGenerator(
    val helper: GeneratorHelper,
    val callback: Callback,
    val cacheKey: Key?,
) {
    @Volatile
    var loadingData: ModelLoader.LoadData<*>? = null
    var pendingData: Any? = null

    /** The load job, told how each fetch ended. */
    interface Callback {
        fun onFetcherReady(sourceKey: Key?, data: Any?, fetcher: DataFetcher<*>, dataSource: DataSource, attemptedKey: Key?)

        fun onFetcherFailed(attemptedKey: Key?, e: Exception, fetcher: DataFetcher<*>, dataSource: DataSource)

        fun reschedule(reason: RestartReason)
    }
}
