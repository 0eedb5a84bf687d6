package app.messaging

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Topic operations waiting to be synced with the messaging service. pendingQueue holds them in
 * order; syncing is true from the moment a sync is scheduled until it has run, and is read and
 * written under this object's lock; scheduleSync(delay) runs the queued operations one by one on
 * the sync executor after delay seconds.
 */
class GuideStep(private val syncExecutor: ScheduledExecutorService) {
    val pendingQueue: Queue<Runnable> = ConcurrentLinkedQueue()

    var syncing = false

    fun scheduleSync(delaySeconds: Long) {
        synchronized(this) { syncing = true }
        syncExecutor.schedule({
            try {
                while (true) {
                    (pendingQueue.poll() ?: break).run()
                }
            } finally {
                synchronized(this) { syncing = false }
            }
        }, delaySeconds, TimeUnit.SECONDS)
    }
}
