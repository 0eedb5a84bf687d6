package app.service.binding

import android.app.Service
import android.content.Intent
import androidx.core.content.ContextCompat
import app.net.AppContext

/**
 * Starts the app's services: start queues a service (as a foreground service, which must then put
 * up its notification, or as a plain one) and commit starts everything queued, in queue order.
 */
object ServiceLauncher {
    private val pending = ArrayList<Pair<Class<out Service>, Boolean>>()

    fun start(service: Class<out Service>, isForeground: Boolean) {
        synchronized(pending) { pending += service to isForeground }
    }

    fun commit() {
        val queued = synchronized(pending) { pending.toList().also { pending.clear() } }
        val context = AppContext.context
        for ((service, isForeground) in queued) {
            val intent = Intent(context, service)
            if (isForeground) ContextCompat.startForegroundService(context, intent) else context.startService(intent)
        }
    }
}
