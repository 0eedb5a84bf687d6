/*
 * Keeps process-wide activity-tracking state in one singleton object. startTracking runs its body
 * at most once: the atomic flag gates it, then it checks the CodelessEvents feature with a
 * LifecycleTask, stores the app id and registers lifecycle callbacks. Session, flush future and
 * current-activity fields are shared mutable state, and cancelScheduledFlush changes the flush
 * future under lock.
 */
package app.appevents

import android.app.Application
import app.messaging.LifecycleTask
import com.facebook.internal.FeatureManager
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal object ActivityLifecycleTracker {
    val TAG: String = ActivityLifecycleTracker::class.java.canonicalName
        ?: "com.facebook.appevents.internal.ActivityLifecycleTracker"

    /**
     * Each executor is single-threaded, so tasks submitted to one of them run one at a time in
     * submission order.
     */
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val secondaryExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    @Volatile
    var flushFuture: ScheduledFuture<*>? = null

    var currentActivityRef: WeakReference<Any?>? = null

    var activityCount: Int = 0

    var lastResumeTime: Long = 0

    val lock = Any()
    val activityReferenceCount = AtomicInteger(0)
    val initialized = AtomicBoolean(false)

    @Volatile
    var currentSession: SessionInfo? = null

    var appIdentifier: String? = null

    var currentActivityName: String? = null

    fun cancelScheduledFlush() {
        synchronized(lock) {
            if (flushFuture != null) {
                // cancel(false) stops a pending flush but does not interrupt one already running;
                // clearing the field inside the lock keeps the check and reset atomic.
                flushFuture?.cancel(false)
            }
            flushFuture = null
        }
    }

    val sessionId: UUID?
        get() {
            return if (currentSession != null) { currentSession?.sessionId } else { null }
        }

    fun startTracking(application: Application, appId: String?) {
        // compareAndSet lets only the first call through, so callbacks are registered once per
        // process even under concurrent calls.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        val taskId = 7

        FeatureManager.checkFeature(
            FeatureManager.Feature.CodelessEvents,
            LifecycleTask(taskId)
        )

        appIdentifier = appId
        application.registerActivityLifecycleCallbacks(TrackerLifecycleCallbacks(0))
    }
}
