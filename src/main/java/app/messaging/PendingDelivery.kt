package app.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * An intent handed to the messaging service and not yet handled; completion is set (once) when the
 * service is done with it, and whoever waits on its task goes on.
 */
class PendingDelivery(val intent: Intent) {
    val completion = TaskCompletionSource<Void?>()
}
