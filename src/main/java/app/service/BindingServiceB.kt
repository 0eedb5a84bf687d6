package app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The plain (background) service the splash starts next to NotificationService once the
 * notification permission is granted (PermissionAdCallback). Nothing in the app binds to it or
 * hands it work, so a start only keeps it started until the system stops it (not restarted).
 */
class BindingServiceB : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
