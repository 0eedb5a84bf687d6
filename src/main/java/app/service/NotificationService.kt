package app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.core.MultiListener
import com.blankj.utilcode.util.NotificationUtils
import com.norletor.video.shorts.R

/**
 * Keeps the "continue watching" notification in the status bar while it runs: each start posts
 * (or updates) the one ongoing notification, which MultiListener fills (layout_notify; a tap opens
 * the app). Stopping the service takes the notification away.
 */
class NotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val channel = NotificationUtils.ChannelConfig(
            CHANNEL_ID, getString(R.string.app_name), NotificationUtils.IMPORTANCE_LOW
        )
        // Started as a foreground service (ServiceLauncher), so the notification is put up through startForeground.
        startForeground(NOTIFICATION_ID, NotificationUtils.getNotification(channel, MultiListener(this, 0)))
        return START_STICKY
    }

    override fun onDestroy() {
        NotificationUtils.cancel(NOTIFICATION_ID)
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "continue_watching"
        const val NOTIFICATION_ID = 1
    }
}
