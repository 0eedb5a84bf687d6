/*
 * Keeps the foreground activity and session timing for ActivityLifecycleTracker. Start and stop
 * move a shared counter of started activities. Resume records the activity and its name, cancels
 * any scheduled flush, and under the tracker lock either continues the session or opens a new one.
 * Pause stamps the session's pause time under that same lock.
 */
package app.appevents

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The activity callbacks ActivityLifecycleTracker registers (kind 0): they keep the current
 * activity, the number of started activities and the session, which starts with the first resume
 * and a new one after the app stayed in the background longer than [SESSION_TIMEOUT_MS].
 */
internal class TrackerLifecycleCallbacks(private val kind: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        ActivityLifecycleTracker.activityReferenceCount.incrementAndGet()
    }

    override fun onActivityResumed(activity: Activity) {
        val tracker = ActivityLifecycleTracker
        val now = System.currentTimeMillis()
        tracker.currentActivityRef = WeakReference(activity)
        tracker.currentActivityName = activity.javaClass.simpleName
        tracker.lastResumeTime = now
        tracker.cancelScheduledFlush()
        // The lock makes reading and replacing currentSession one step against onActivityPaused,
        // which writes pauseTime under the same lock.
        synchronized(tracker.lock) {
            val session = tracker.currentSession
            val paused = session?.pauseTime
            // Worked example: paused at 10,000 ms and resumed at 75,000, the gap of 65,000 exceeds
            // 60,000, so a new SessionInfo with a fresh id begins. Resumed at 70,000 instead, the
            // gap equals the timeout and the strict test keeps the session. A null session on the
            // first resume also starts one.
            if (session == null || paused != null && now - paused > SESSION_TIMEOUT_MS) {
                tracker.currentSession = SessionInfo(now, now)
            } else {
                session.pauseTime = null
                session.lastEventTime = now
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val tracker = ActivityLifecycleTracker
        synchronized(tracker.lock) {
            tracker.currentSession?.let {
                it.pauseTime = System.currentTimeMillis()
                // Both fields end up with the same timestamp; the !! cannot fail because pauseTime
                // was set just above inside the lock.
                it.lastEventTime = it.pauseTime!!
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        ActivityLifecycleTracker.activityReferenceCount.decrementAndGet()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the one held, so a newer activity already
        // resumed keeps its reference.
        if (ActivityLifecycleTracker.currentActivityRef?.get() === activity) ActivityLifecycleTracker.currentActivityRef = null
    }

    companion object {
        const val SESSION_TIMEOUT_MS = 60_000L
    }
}
