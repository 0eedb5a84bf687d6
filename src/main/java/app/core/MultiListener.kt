/*
 * Implements many unrelated callback interfaces in one class, each method casting target to the
 * type it needs. Where one interface serves several targets, kind selects the branch. Many methods
 * just forward to the target, several through reflection that opens a private or protected member.
 * The larger bodies build NotificationService's ongoing notification, handle Play Billing purchase
 * updates, turn a registration Bundle into a string, and run SQLite transactions on the event
 * store. A target of the wrong type fails with ClassCastException.
 */
package app.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import androidx.arch.core.util.Function
import androidx.core.app.NotificationCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.messaging.FirebaseMessaging
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.manager.billing.BillingManager
import com.norletor.video.shorts.manager.billing.PurchasesFailedJob
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import app.eventstore.EventStore as SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import app.log.DebugLog
import app.messaging.GuideStep
import app.messaging.IntentHandler
import app.messaging.MetricsBuilder
import app.messaging.PendingDelivery
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import app.service.NotificationService
import app.settings.UserPrefs
import app.strings.StringDecoder
import com.google.android.datatransport.runtime.TransportContext
import app.upload.UploadWorker as Uploader
import scheduling.SyncWorker as WorkInitializer
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException
import java.util.Random
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ScheduledFuture

class MultiListener(val target: Any, val kind: Int) : OnPaidEventListener,
    InputConnectionCompat.OnCommitContentListener, ConsentInformation.OnConsentInfoUpdateFailureListener,
    com.blankj.utilcode.util.Utils.Consumer<NotificationCompat.Builder>,
    Function<Any?, Any?>, com.applovin.impl.sdk.c_2.b_2, IUnityAdsTokenListener,
    com.google.common.base.Function<Any?, Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    AccessibilityViewCommand, CanvasCompat.CanvasOperation, PurchasesUpdatedListener,
    OnApplyWindowInsetsListener, CriticalSection<Any?>, OnSuccessListener<Any?>, Continuation<Bundle, String>,
    OnCompleteListener<Any?>, EventListener.Factory, com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener {

    /** The browser tab's keyboard watch (WebPortalFragment): once the keyboard closes, the search input folds away. */
    override fun onSoftInputChanged(height: Int) {
        // Only a height of exactly zero counts as closed; any positive height leaves the input as
        // it is.
        if (height == 0) (target as WebPortalFragment).toggleInputView(false)
    }

    /**
     * The call is ignored and the target itself is returned, so every call built through this
     * factory shares one EventListener instance.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Reads the factory's private random field by reflection, so each selection built here draws
     * from the factory's own Random rather than a fresh one. A renamed or missing field throws
     * NoSuchFieldException.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        val random = RandomTrackSelection.Factory::class.java.getDeclaredField("random").apply { isAccessible = true }
            .get(target as RandomTrackSelection.Factory) as Random
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, random)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kind 17 passes the insets to AndroidWebViewContainer.b; any other kind passes them to
        // WebView.a, with target cast to match.
        return if (kind != 17) WebView.a(
            target as WebView,
            view,
            insets
        ) else AndroidWebViewContainer.b(target as AndroidWebViewContainer, view, insets)
    }

    override fun perform(
        view: View,
        commandArguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        // Calls the drag handle's private expandOrCollapseBottomSheetIfPossible by reflection. Its
        // Boolean becomes the accessibility command's handled result.
        return BottomSheetDragHandleView::class.java.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible")
            .apply { isAccessible = true }.invoke(target as BottomSheetDragHandleView) as Boolean
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        i: Int,
        bundle: Bundle?
    ): Boolean {
        // On every commit, calls InputConnectionCompat's private static factory (null receiver) to
        // build a listener for the target View, then delegates to it. Nothing is cached between
        // calls.
        return (InputConnectionCompat::class.java
            .getDeclaredMethod("createOnCommitContentListenerUsingPerformReceiveContent", View::class.java)
            .apply { isAccessible = true }.invoke(null, target as View) as InputConnectionCompat.OnCommitContentListener)
            .onCommitContent(inputContentInfo, i, bundle)
    }

    /**
     * A null token is passed on as an empty string, so onSuccess is never given null.
     */
    override fun onUnityAdsTokenReady(token: String?) {
        (target as SignalCallbacks).onSuccess(token ?: "")
    }

    fun timeUsToTargetTime(timestampUs: Long): Long {
        // The result is a FLAC sample number computed from the microsecond timestamp by the stream
        // metadata, not a time value.
        return (target as FlacStreamMetadata).getSampleNumber(timestampUs)
    }

    override fun accept(builder: NotificationCompat.Builder) {
        // Fills the builder for NotificationService's notification, whose tap opens
        // SplashActivity. The target must be a NotificationService, which also supplies the
        // Context.
        val context: Context = target as NotificationService
        val notificationIntent = Intent(context, SplashActivity::class.java)
        // The extra keys and value are produced at runtime by StringDecoder.
        notificationIntent.putExtra(StringDecoder.decode(-8516870263745L), 0)
        notificationIntent.putExtra(StringDecoder.decode(-8555524969409L), StringDecoder.decode(-8624244446145L))
        notificationIntent.addFlags(872415232)
        // With a fixed request code and an unchanged intent, every call refers to the same
        // PendingIntent instead of creating another.
        val requestCode = 10086
        val broadcast: PendingIntent =
            PendingIntent.getActivity(context, requestCode, notificationIntent, 201326592)

        val view = RemoteViews(context.packageName, R.layout.layout_notify)
        // The title row is hidden. Only the description and the action-button text are set, both
        // chosen by UserPrefs.organic.
        view.setViewVisibility(R.id.notifyTitle, View.GONE)
        view.setTextViewText(
            R.id.notifyDesc,
            if (UserPrefs.organic) {
                context.getString(
                    R.string.notify_master_desc_organic,
                    context.getString(R.string.app_name)
                )
            } else {
                context.getString(R.string.notify_master_desc)
            }
        )
        view.setTextViewText(
            R.id.btnAction,
            if (UserPrefs.organic) {
                context.getString(R.string.notify_continue_watching)
            } else {
                context.getString(R.string.notify_earn_money)
            }
        )

        // One RemoteViews fills the content, heads-up, big and custom views, so every presentation
        // shows the same layout. The notification is ongoing, alerts only once and has no sound.
        builder
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOnlyAlertOnce(true)
            .setContentTitle(context.getString(R.string.app_name))
            .setShowWhen(false)
            .setSound(null)
            .setContent(view)
            .setCustomHeadsUpContentView(view)
            .setCustomBigContentView(view)
            .setCustomContentView(view)
            .setContentIntent(broadcast)
            .setOngoing(true)
    }

    /**
     * A failed consent-info update is handed to the same handler as a dismissed consent form, with
     * the FormError passed along.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (target as DispatchAdapter).onConsentFormDismissed(formError)
    }

    fun onDefaultDisplayChanged(display: Display?) {
        // Calls VideoFrameReleaseHelper's private refresh-rate update by reflection with the new
        // display, which may be null.
        VideoFrameReleaseHelper::class.java.getDeclaredMethod("updateDefaultDisplayRefreshRateParams", Display::class.java)
            .apply { isAccessible = true }.invoke(target as VideoFrameReleaseHelper, display)
    }

    override fun apply(input: Any?): Any? {
        // Kind 6 forwards to b_2.z with target and input cast to e_2 and v4_2. Any other kind runs
        // FragmentedMp4Extractor's private modifyTrack on the given Track and returns its result.
        return if (kind != 6) FragmentedMp4Extractor::class.java.getDeclaredMethod("modifyTrack", Track::class.java)
            .apply { isAccessible = true }.invoke(target as FragmentedMp4Extractor, input as Track) else com.applovin.impl.sdk.ad.b_2.z(
            target as com.applovin.impl.sdk.ad.e_2,
            input as com.applovin.impl.v4_2
        )
    }

    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
        val step = result as GuideStep
        // A sync is scheduled at once only if auto-init is on, the step's pending queue has a head
        // and no sync is running. Otherwise nothing happens.
        if (messaging.isAutoInitEnabled && step.pendingQueue.peek() != null) {
            // syncing is read while holding the step's lock, so a value set by another thread
            // under that lock is seen.
            val syncing = synchronized(step) { step.syncing }
            if (!syncing) {
                step.scheduleSync(0L)
                return
            }
        }
    }

    /**
     * Precondition: host.secondaryAd must be set before a paid event arrives, because both fields are
     * read with !!.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val host = target as DiscoverFragment
        // The placement name native_discover_item is fixed; the ad name and type come from the
        // fragment's secondaryAd.
        AdManager.onPaidEvent(adValue, host.secondaryAd!!.name, host.secondaryAd!!.type, "native_discover_item")
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val manager = target as BillingManager
        // Response code 0 is BillingResponseCode.OK. With a non-null list, each purchase is
        // handled by its state; any other code, or a null list even with OK, falls through to the
        // failure job below.
        if (billingResult.responseCode == 0 && purchases != null) {
            purchases.toString()
            DebugLog.log()
            for (purchase in purchases) {
                DebugLog.log()
                // State 1 is PURCHASED. An unacknowledged purchase is acknowledged; one already
                // acknowledged is only logged.
                if (purchase.purchaseState == 1) {
                    if (!purchase.isAcknowledged) {
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken).build()
                        // Acknowledgement runs asynchronously. Its result goes to a
                        // DispatchAdapter of kind 17 that holds the manager and the purchase.
                        manager.billingClient.acknowledgePurchase(params, DispatchAdapter(17, manager, purchase))
                        continue
                    }
                    purchase.toString()
                    DebugLog.log()
                    continue
                }
                // State 2 is PENDING and is only logged, so a pending purchase is not acknowledged
                // until a later update reports it purchased.
                if (purchase.purchaseState == 2) {
                    purchase.toString()
                    DebugLog.log()
                    continue
                }
                purchase.purchaseState
                purchase.toString()
                DebugLog.log()
            }
            return
        }
        DebugLog.log()
        // Failures are not retried here; PurchasesFailedJob runs on the manager's coroutine scope
        // with a null second argument.
        manager.scope.launch(block = PurchasesFailedJob(manager, null))
    }

    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, event)
    }

    override fun then(task: Task<Bundle>): String {
        // getResult rethrows a task failure of type IOException directly. A null Bundle is
        // reported as SERVICE_NOT_AVAILABLE.
        val result = task.getResult(IOException::class.java)
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Order of precedence: registration_id, then unregistered, then error. The first key
        // present decides the result, even if a later key is also present.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // An RST error becomes INSTANCE_ID_RESET, and any other non-null error is thrown with its
        // own text. A Bundle holding none of the three keys ends in SERVICE_NOT_AVAILABLE below.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        result.toString()
        Throwable()
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            26 -> IntentHandler.finish(target as Intent)
            // trySetResult does not throw if the delivery's task is already complete; it just
            // returns false.
            27 -> (target as PendingDelivery).completion.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun run(canvas: Canvas) {
        // Kind 14 expects a MaskableFrameLayout target; every other kind expects a NavigationView.
        // Both are drawn through ViewGroup's protected dispatchDraw.
        val view: ViewGroup = if (kind != 14) target as NavigationView else target as MaskableFrameLayout
        // The view's own dispatchDraw clips to its shape and then draws its children.
        ViewGroup::class.java.getDeclaredMethod("dispatchDraw", Canvas::class.java).apply { isAccessible = true }.invoke(view, canvas)
    }

    override fun execute(): Any? {
        // Each branch runs inside a transaction that is committed only when
        // setTransactionSuccessful is reached. An exception rolls it back and propagates. Kinds 19
        // to 21 return early; any other kind runs the rescheduling code at the end.
        when (kind) {
            19 -> {
                // Collects the dropped-event counters into a fresh metrics builder
                val store = target as SQLiteEventStore
                val builder = MetricsBuilder()
                // The builder's fields are set before the reader fills it from each row.
                builder.window = null
                builder.sourceMetrics = ArrayList()
                builder.globalMetrics = null
                builder.namespace = ""
                val map = HashMap<Any, Any>()
                val database = store.getDatabase()
                database.beginTransaction()
                val metrics: ClientMetrics
                try {
                    metrics = SQLiteEventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        app.eventstore.MetricsCursorReader(store, map, builder)
                    ) as ClientMetrics
                    // The counters are read inside one transaction, so the returned metrics come
                    // from a single consistent state of the table.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            20 -> {
                // Records expired events as dropped, then deletes them
                val store = target as SQLiteEventStore
                // Example: a clock time of 10,000 and a max age of 3,000 give a cutoff of 7,000,
                // so events stamped before 7,000 are counted and deleted.
                val cutoff = store.clock.getTime() - store.config.maxEventAgeMs
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Grouping by transport_name means each transport's dropped counter grows by
                    // its own count, with reason MESSAGE_TOO_OLD.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvent(count.toLong(), DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Counting and deleting use the same cutoff argument within one transaction,
                    // so the recorded drops match the rows removed. The returned number is how
                    // many rows were deleted.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            21 -> {
                // The upload worker's metrics store must be the SQLite event store, or the cast
                // throws.
                val store = (target as Uploader).metricsStore as SQLiteEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the counters and stamping last_metrics_upload_ms with the current
                    // clock time happen in one transaction, so neither can take effect without the
                    // other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
        }
        // Reschedules every transport context that still has pending events
        val initializer = target as WorkInitializer
        val database = (initializer.eventStore as SQLiteEventStore).getDatabase()
        database.beginTransaction()
        val contexts: List<*>
        try {
            // DISTINCT yields one row per transport context even when it has many events; contexts
            // with no events are not returned.
            contexts = SQLiteEventStore.withCursor(
                database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ),
                com.google.android.exoplayer2.metadata.id3.a_2(24)
            ) as List<*>
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        @Suppress("UNCHECKED_CAST")
        for (transportContext in contexts as List<TransportContext>) {
            // Scheduling happens after the transaction has ended, so the database is not held
            // while the scheduler runs.
            initializer.scheduler.schedule(transportContext, 1, false)
        }
        return null
    }
}
