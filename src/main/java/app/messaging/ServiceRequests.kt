package app.messaging

import android.content.Context
import android.content.Intent
import androidx.collection.ArrayMap
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor

/**
 * Requests to the messaging service: the pending token requests by key (removed when they finish),
 * and sendToService, which binds to the app's messaging service and hands it the intent.
 */
class ServiceRequests {
    val pendingRequests = ArrayMap<String?, Task<String>>()

    companion object {
        /** firebase-messaging's own binding to the service; the task gives the service's result code. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun sendToService(context: Context, intent: Intent?): Task<Any> =
            FcmBroadcastProcessor::class.java.getDeclaredMethod(
                "bindToMessagingService", Context::class.java, Intent::class.java, Boolean::class.java
            ).apply { isAccessible = true }.invoke(null, context, intent, false) as Task<Any>
    }
}
