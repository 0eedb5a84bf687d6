/*
 * Bundles many unrelated callback bodies in one class, each of which casts primary and secondary
 * to the types that callback needs and then runs. The bodies cover event-store batch loading and
 * deletion, platform attribute factories, consent, reward and billing handling, config caching,
 * Play Services task continuations and ExoPlayer analytics dispatch. Where one interface method
 * has several bodies, kind picks the branch, so whoever builds an instance must pair kind with
 * primary and secondary of matching types or the casts throw ClassCastException. Several bodies
 * reach private library methods through Java reflection by their exact names.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import androidx.collection.ArrayMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import app.model2.TypedIdList as AdConfig
import app.appevents.AppEventsTrigger
import app.appevents.SettingsListener
import app.attributes.PlatformAttribute
import app.config.ConfigCache
import app.config.ConfigFetcher
import app.config.ConfigSnapshot
import app.consent.ConsentManager
import com.google.firebase.components.ComponentContainer as DependencyContainer
import app.crash.CrashShield
import app.strings.StringDecoder
import app.download.FileCallback
import app.downloadtask.DownloadSource
import app.downloadtask.DownloadTask
import app.eventstore.EventMetadata
import app.eventstore.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import app.eventstore.StoreFunction
import app.log.ResponseLogger
import app.messaging.PlatformAttributeType
import app.messaging.ServiceRequests
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import com.google.android.datatransport.Priority
import com.google.firebase.components.ComponentFactory as DependencyProvider
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as GuardedSection
import com.google.android.datatransport.runtime.TransportContext as BackendContext
import app.upload.UploadWorker
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.EnhancedIntentService
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.ad.AdEventListener as RewardCallback
import com.norletor.video.shorts.manager.billing.BillingManager
import com.norletor.video.shorts.manager.billing.purchaseProduct
import kotlinx.coroutines.launch
import java.io.File

/**
 * One callback object shared by many listener types; [kind] picks the body
 * for the listener types that have more than one.
 */
class DispatchAdapter(kind: Int, primary: Any?, secondary: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any>, ConsentForm.OnConsentFormDismissedListener,
    OnUserEarnedRewardListener, AcknowledgePurchaseResponseListener, GuardedSection<Any?>, StoreFunction,
    SettingsListener, OnCompleteListener<Any?>, Continuation<Any?, Any?>, DependencyProvider<Any>, FileCallback,
    SuccessContinuation<Any?, Any?> {

    /**
     * Read only by execute, invoke(listener), then(task) and create(index, trackGroup, supports);
     * every other callback ignores it.
     */
    val kind: Int = kind
    /**
     * Context object whose type depends on the callback run, e.g. EventStore for apply and
     * BillingManager for onAcknowledgePurchaseResponse.
     */
    val primary: Any? = primary
    /**
     * Second context object, cast per callback like primary; some callbacks accept it as null.
     */
    val secondary: Any? = secondary

    /**
     * Stores the chosen source and the downloaded file on the task before running its optional
     * completion hook, so the hook sees both fields already set.
     */
    override fun onFileReady(file: File) {
        val task = primary as DownloadTask
        task.source = secondary as DownloadSource?
        task.file = file
        val onFinished: Runnable? = task.onFinished
        if (onFinished != null) {
            onFinished.run()
        }
    }

    /**
     * Builds one load batch: it fills up to loadBatchSize events from the context's own priority,
     * tops up from the other priorities, then attaches every stored metadata row to its event.
     * Example: batch size 100 and 70 events at the context's priority leave 30 for the next
     * priority, and once 100 are collected the loop stops.
     */
    override fun apply(database: Any?): Any? {
        val store = primary as EventStore
        val context = secondary as BackendContext
        val db = database as SQLiteDatabase
        val config = store.config
        // The first load may already fill the whole batch, in which case the loop below breaks at
        // once.
        val events = store.loadEvents(db, context, config.loadBatchSize)
        // Fill the rest of the batch with events of the other priorities
        for (priority in Priority.values()) {
            // The context's own priority was loaded above and is skipped here.
            if (priority != context.priority) {
                val remaining = config.loadBatchSize - events.size
                // Recomputed on each pass because every extra load can add events; zero or less
                // means the batch is full.
                if (remaining <= 0) {
                    break
                }
                // Same backend name and extras but a different priority, so only that priority's
                // rows are fetched.
                val builder = BackendContext.builder()
                val backendName = context.backendName
                // A null backend name aborts the whole load with NullPointerException.
                if (backendName == null) {
                    throw NullPointerException("Null backendName")
                }
                builder.setBackendName(backendName)
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }
                builder.setPriority(priority)
                builder.setExtras(context.extras)
                // Each top-up is capped at remaining, so the batch never grows past loadBatchSize.
                events.addAll(store.loadEvents(db, builder.build(), remaining))
            }
        }
        val metadataById = HashMap<Long, MutableSet<EventMetadata>>()
        // Lists every loaded id in a WHERE clause, e.g. ids 4, 9 and 12 give event_id IN (4,9,12).
        val stringBuilder = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            stringBuilder.append((events[i] as PersistedEvent).id)
            if (i < events.size - 1) {
                stringBuilder.append(',')
            }
        }
        stringBuilder.append(')')
        val query: Cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            stringBuilder.toString(),
            null,
            null,
            null,
            null
        )
        // Closing in finally releases the cursor even when reading a row throws.
        try {
            while (query.moveToNext()) {
                val id = query.getLong(0)
                // Groups metadata rows by event id, creating each id's set on first sight.
                var set = metadataById[id]
                if (set == null) {
                    set = HashSet()
                    metadataById[id] = set
                }
                set.add(
                    EventMetadata(
                        query.getString(1),
                        query.getString(2)
                    )
                )
            }
        } finally {
            query.close()
        }
        // A list iterator lets each event be replaced in place, so the batch keeps its order.
        val listIterator = events.listIterator()
        while (listIterator.hasNext()) {
            val next = listIterator.next() as PersistedEvent
            val id = next.id
            // Events without metadata rows stay exactly as loaded.
            if (!metadataById.containsKey(id)) {
                continue
            }
            val eventBuilder = next.event.toBuilder()
            for (metadata in metadataById[id]!!) {
                eventBuilder.addMetadata(metadata.name, metadata.value)
            }
            // The rebuilt event keeps the same id and transport context and gains every metadata
            // name/value pair.
            listIterator.set(
                PersistedEvent.create(
                    id,
                    next.transportContext,
                    eventBuilder.build()
                )
            )
        }
        return events
    }

    /**
     * Reflectively calls a private static method of the ads-services coroutine adapter with the
     * Deferred, the tag object and the completer; a null receiver is passed because the method is
     * static. Whatever it returns becomes the resolver's result, which CallbackToFutureAdapter
     * uses as the future's debug description.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return Class.forName("androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt")
            .getDeclaredMethod("asListenableFuture\$lambda\$0", Deferred::class.java, Any::class.java, CallbackToFutureAdapter.Completer::class.java)
            .apply { isAccessible = true }.invoke(null, primary as Deferred<*>, secondary, completer)
    }

    /**
     * Produces a PlatformAttribute named by primary whose value depends on the attribute type: 2
     * gives the target SDK, 3 the minimum SDK, 4 the device form factor, and any other type the
     * installer package.
     */
    override fun create(container: DependencyContainer): Any {
        val name: String? = primary as String?
        val attributeType = secondary as PlatformAttributeType
        val context = container.get(Context::class.java) as Context
        when (attributeType.type) {
            2 -> {
                var value = ""
                // Missing application info leaves the value as an empty string rather than
                // failing.
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                if (applicationInfo != null) {
                    value = applicationInfo.targetSdkVersion.toString()
                }
                return PlatformAttribute(name, value)
            }
            3 -> {
                var value = ""
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                if (applicationInfo != null) {
                    value = applicationInfo.minSdkVersion.toString()
                }
                return PlatformAttribute(name, value)
            }
            4 -> {
                val sdkInt: Int = Build.VERSION.SDK_INT
                val value: String
                val packageManager: android.content.pm.PackageManager = context.packageManager
                // Checks run in order, so a device reporting both the television and the
                // automotive feature gets "tv"; the embedded feature is only queried on API 26 and
                // up.
                if (packageManager.hasSystemFeature("android.hardware.type.television")) {
                    value = "tv"
                } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    value = "watch"
                } else if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    value = "auto"
                } else if (sdkInt >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    value = "embedded"
                } else {
                    value = ""
                }
                return PlatformAttribute(name, value)
            }
        }
        // Fallback for every type not matched above.
        var value = ""
        val installerPackageName: String? =
            context.packageManager.getInstallerPackageName(context.packageName)
        if (installerPackageName != null) {
            // The installer name is passed through FirebaseCommonRegistrar's private safeValue by
            // reflection; an unknown installer leaves the value empty.
            value = FirebaseCommonRegistrar::class.java.getDeclaredMethod("safeValue", String::class.java)
                .apply { isAccessible = true }.invoke(null, installerPackageName) as String
        }
        return PlatformAttribute(name, value)
    }

    /**
     * A form error resumes the splash interval and is traced. Separately, whenever consent lets
     * ads be requested, the interval resumes again and ads start, so both blocks can run and
     * resume can be called twice.
     */
    override fun onConsentFormDismissed(formError: FormError?) {
        val activity = primary as SplashActivity
        val consentManager = secondary as ConsentManager
        if (formError != null) {
            activity.interval.resume()
            formError.errorCode
            StringDecoder.decode(-4582680220609L)
            formError.message
            ResponseLogger.traceCallSite(14)
        }

        if (consentManager.consentInformation.canRequestAds()) {
            activity.interval.resume()
            // Mobile Ads is initialized before any preload so the loads below run on an
            // initialized SDK.
            MobileAds.initialize(activity)
            val adConfig = activity.adSlot
            if (adConfig != null) {
                // Slot-specific preloading only happens when the activity has an ad slot;
                // preloadAds runs either way.
                AdManager.preloadAll(activity, adConfig)
            }
            activity.preloadAds()
        }
    }

    /**
     * Kind 14 runs DefaultTrackSelector's private static video-track lambda with an IntArray in
     * secondary; any other kind runs the text-track lambda with a String in secondary. Both get
     * the same index, track group and support flags and return that lambda's list.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(index: Int, trackGroup: TrackGroup, supports: IntArray): List<Nothing> {
        when (kind) {
            14 -> {
                return DefaultTrackSelector::class.java.getDeclaredMethod("lambda\$selectVideoTrack\$2",
                    DefaultTrackSelector.Parameters::class.java, IntArray::class.java, Int::class.java, TrackGroup::class.java, IntArray::class.java)
                    .apply { isAccessible = true }.invoke(null,
                    primary as DefaultTrackSelector.Parameters?,
                    secondary as IntArray?,
                    index,
                    trackGroup,
                    supports
                ) as List<Nothing>
            }
            else -> {
                return DefaultTrackSelector::class.java.getDeclaredMethod("lambda\$selectTextTrack\$4",
                    DefaultTrackSelector.Parameters::class.java, String::class.java, Int::class.java, TrackGroup::class.java, IntArray::class.java)
                    .apply { isAccessible = true }.invoke(null,
                    primary as DefaultTrackSelector.Parameters?,
                    secondary as String?,
                    index,
                    trackGroup,
                    supports
                ) as List<Nothing>
            }
        }
    }

    /**
     * Starts the app-events trigger at most once while AppEventsTrigger.triggered stays true, and
     * only when both the settings flag and the user-enabled check pass. Every guarded block
     * reports a throwable to CrashShield instead of letting it propagate.
     */
    override fun onSettingsReady() {
        val settings = primary as com.facebook.internal.f0_2?
        val appId = secondary as String?
        if (!CrashShield.isIgnored(AppEventsTrigger::class.java)) {
            try {
                var enabledByUser = false
                // A null settings object counts as disabled.
                val enabledInSettings = settings != null && settings.j
                // If this check throws, enabledByUser stays false, so nothing is triggered.
                if (!CrashShield.isIgnored(com.facebook.u0_2::class.java)) {
                    try {
                        com.facebook.u0_2.a.e()
                        enabledByUser = com.facebook.u0_2.g.a()
                    } catch (e: Throwable) {
                        CrashShield.reportCrash(com.facebook.u0_2::class.java, e)
                    }
                }
                if (enabledInSettings && enabledByUser) {
                    if (!CrashShield.isIgnored(AppEventsTrigger)) {
                        try {
                            // The flag is set before the task is submitted, so a later callback
                            // that sees it skips submitting.
                            if (!AppEventsTrigger.triggered) {
                                AppEventsTrigger.triggered = true
                                com.facebook.c0_2.d().execute(com.facebook.appevents.c0_2(appId, 1))
                            }
                        } catch (e: Throwable) {
                            CrashShield.reportCrash(AppEventsTrigger, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.reportCrash(AppEventsTrigger::class.java, e)
            }
        }
    }

    /**
     * Kind 18 deletes the given event ids in one statement; any other kind records each map entry
     * as dropped events with reason INVALID_PAYLOD, using the key string as log source and the
     * value as count. Both return null.
     */
    override fun execute(): Any? {
        when (kind) {
            18 -> {
                val worker = primary as UploadWorker
                val ids = secondary as Iterable<*>
                val store = worker.eventStore as EventStore
                // An empty id list never touches the database.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids)
                    store.getDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val worker = primary as UploadWorker
                for (entry in (secondary as HashMap<*, *>).entries) {
                    val metricsStore = worker.metricsStore
                    // Int counts widen to Long to match recordDroppedEvent.
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    (metricsStore as EventStore).recordDroppedEvent(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Forwards one AnalyticsListener event with primary as the EventTime and secondary as the
     * payload; kind picks the event, and any kind not listed, including 5 and values below 3,
     * becomes onVideoSizeChanged.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            3 -> {
                return (listener as AnalyticsListener).onAudioAttributesChanged(
                    primary as AnalyticsListener.EventTime,
                    secondary as AudioAttributes
                )
            }
            4 -> {
                return (listener as AnalyticsListener).onPlaybackParametersChanged(
                    primary as AnalyticsListener.EventTime,
                    secondary as PlaybackParameters
                )
            }
            6 -> {
                return (listener as AnalyticsListener).onCues(
                    primary as AnalyticsListener.EventTime,
                    secondary as CueGroup
                )
            }
            7 -> {
                return (listener as AnalyticsListener).onAvailableCommandsChanged(
                    primary as AnalyticsListener.EventTime,
                    secondary as Player.Commands
                )
            }
            8 -> {
                return (listener as AnalyticsListener).onTrackSelectionParametersChanged(
                    primary as AnalyticsListener.EventTime,
                    secondary as TrackSelectionParameters
                )
            }
            // Same cue event as kind 6 but the overload that takes a plain cue list.
            9 -> {
                return (listener as AnalyticsListener).onCues(
                    primary as AnalyticsListener.EventTime,
                    secondary as List<Cue>
                )
            }
            10 -> {
                return (listener as AnalyticsListener).onTracksChanged(
                    primary as AnalyticsListener.EventTime,
                    secondary as Tracks
                )
            }
            11 -> {
                return (listener as AnalyticsListener).onDeviceInfoChanged(
                    primary as AnalyticsListener.EventTime,
                    secondary as DeviceInfo
                )
            }
            12 -> {
                return (listener as AnalyticsListener).onMetadata(
                    primary as AnalyticsListener.EventTime,
                    secondary as Metadata
                )
            }
            else -> {
                return (listener as AnalyticsListener).onVideoSizeChanged(
                    primary as AnalyticsListener.EventTime,
                    secondary as VideoSize
                )
            }
        }
    }

    /**
     * Response code 0 is BillingClient's OK; only then is the purchase processed, in a coroutine
     * on the billing manager's scope. Both outcomes are traced.
     */
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        val billing = primary as BillingManager
        val purchase = secondary as Purchase
        if (result.responseCode == 0) {
            billing.scope.launch { billing.purchaseProduct(purchase) }
            purchase.toString()
            ResponseLogger.traceCallSiteDefault()
        } else {
            result.responseCode
            purchase.toString()
            ResponseLogger.traceCallSiteDefault()
        }
    }

    /**
     * Regardless of the task's outcome, reflectively calls the service's private finishTask with
     * the stored intent.
     */
    override fun onComplete(task: Task<Any?>) {
        EnhancedIntentService::class.java.getDeclaredMethod("finishTask", Intent::class.java)
            .apply { isAccessible = true }.invoke(primary as EnhancedIntentService, secondary as Intent?)
    }

    /**
     * Notifies the callback that the user earned the reward, then traces the call.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val callback = primary as RewardCallback
        val adConfig = secondary as AdConfig
        callback.onAdEarn()
        adConfig.name
        ResponseLogger.traceCallSiteDefault()
    }

    /**
     * Stores the snapshot as an already-completed task while holding the cache's monitor, then
     * returns another completed task holding the same snapshot.
     */
    override fun then(result: Any?): Task<Any?> {
        val cache = primary as ConfigCache
        val snapshot = secondary as ConfigSnapshot?
        synchronized(cache) {
            cache.cachedTask = Tasks.forResult(snapshot)
        }
        return Tasks.forResult<Any?>(snapshot)
    }

    /**
     * Runs after each listener iteration; reflectively calls DefaultAnalyticsCollector's private
     * static setPlayer lambda with the player, the listener and the accumulated event flags.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        DefaultAnalyticsCollector::class.java.getDeclaredMethod("lambda\$setPlayer\$1",
            Player::class.java, AnalyticsListener::class.java, FlagSet::class.java)
            .apply { isAccessible = true }.invoke(
            primary as DefaultAnalyticsCollector?,
            secondary as Player?,
            listener as AnalyticsListener,
            flags
        )
    }

    /**
     * Kind 23 may resend the intent, kind 24 clears a pending request, and any other kind
     * continues a config fetch.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            23 -> {
                val context = primary as Context
                val intent = secondary as Intent?
                if (!PlatformVersion.isAtLeastO() || (task.result as Int) != 402) {
                    return task
                }
                // The original task is replaced by the continuation of a fresh send to the
                // service.
                return ServiceRequests.sendToService(context, intent).continueWith(
                    androidx.arch.core.executor.a_2(2),
                    com.google.android.exoplayer2.metadata.id3.a_2(28)
                )
            }
            24 -> {
                val requests = primary as ServiceRequests
                val key = secondary as String?
                synchronized(requests) {
                    @Suppress("UNCHECKED_CAST")
                    (requests.pendingRequests as ArrayMap<Any?, Any?>).remove(key)
                    return task
                }
            }
            else -> {
                // Continues the fetch with 0 as the second argument and the map in secondary,
                // which may be null.
                return (primary as ConfigFetcher).continueFetch(
                    task,
                    0L,
                    secondary as HashMap<*, *>?
                )
            }
        }
    }
}
