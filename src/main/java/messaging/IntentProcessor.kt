package messaging

import android.content.Intent
import com.google.firebase.messaging.MessagingAnalytics

/**
 * Handles the intent an activity was opened with (i_2 kind 25): when it came from a tapped
 * notification that asks for it, the notification open is logged to analytics.
 */
object IntentProcessor {
    @JvmStatic
    fun process(intent: Intent) {
        val extras = intent.extras ?: return
        if (MessagingAnalytics.shouldUploadScionMetrics(extras)) {
            MessagingAnalytics.logNotificationOpen(extras)
        }
    }
}
