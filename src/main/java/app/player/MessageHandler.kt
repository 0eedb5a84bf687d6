/*
 * Routes Android messages to one of three behaviours chosen by kind at construction. Kind 0 drives
 * a video player manager: it rebuilds the player, releases it, or releases its surface. Kind 1
 * backs a MessengerUtils server service and keeps its private client map and subscriber callbacks
 * in step through reflection. Any other kind passes a matching reply bundle to b1_2 and unbinds,
 * under CrashShield, so a throw is reported rather than propagated.
 */
package app.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.crash.CrashShield
import com.blankj.utilcode.util.MessengerUtils
import com.facebook.internal.b1_2
import com.shuyu.gsyvideoplayer.player.BasePlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.Debuger
import tv.danmaku.ijk.media.player.IMediaPlayer

class MessageHandler : Handler {
    val kind: Int
    val target: Any?

    constructor(op: Any, i: Int) {
        target = op
        kind = i
    }

    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                val manager = target as VideoPlayerManager
                super.handleMessage(message)
                when (message.what) {
                    0 -> {
                        try {
                            manager.currentVideoWidth = 0
                            manager.currentVideoHeight = 0
                            manager.playerManager?.release()
                            manager.playerManager = PlayerFactory.getPlayManager()
                            VideoPlayerManager.initCache()
                            manager.playerManager.takeIf { it is BasePlayerManager }
                                ?.let {
                                    val basePlayer: BasePlayerManager = it as BasePlayerManager
                                    basePlayer.setPlayerInitSuccessListener(null)
                                }
                            manager.playerManager.initVideoPlayer(
                                manager.context,
                                message,
                                null,
                                null
                            )
                            manager.playerManager?.setNeedMute(false)
                            // The manager registers itself for every player callback before
                            // prepareAsync, so the prepared, error and completion events that
                            // follow reach it.
                            manager.playerManager.getMediaPlayer()
                                .also {
                                    val mediaPlayer: IMediaPlayer = it
                                    manager.run {
                                        mediaPlayer.setOnCompletionListener(this)
                                        mediaPlayer.setOnBufferingUpdateListener(this)
                                        mediaPlayer.setScreenOnWhilePlaying(true)
                                        mediaPlayer.setOnPreparedListener(this)
                                        mediaPlayer.setOnSeekCompleteListener(this)
                                        mediaPlayer.setOnErrorListener(this)
                                        mediaPlayer.setOnInfoListener(this)
                                        mediaPlayer.setOnVideoSizeChangedListener(this)
                                        mediaPlayer.prepareAsync()
                                    }

                                }
                        } catch (e: Exception) {
                            // An exception during setup is only printed, and the manager keeps
                            // whatever playerManager was last assigned before the failure.
                            e.printStackTrace()
                        }

                    }

                    2 -> {
                        // Releases the player but keeps the manager's reference to it, and the
                        // mute flag is still reset on it afterwards.
                        manager.playerManager?.release()
                        manager.playerManager?.setNeedMute(false)
                        Debuger.printfError(
                            "cancelTimeOutBuffer"
                        )
                    }

                    3 -> {
                        val obj = message.obj
                        // The surface is released only when the message carries a non-null obj.
                        // The value of obj is otherwise unused.
                        obj?.run {
                            manager.playerManager?.releaseSurface()
                        }

                    }

                    else -> return
                }
            }

            1 -> {
                val service = target as MessengerUtils.ServerService
                @Suppress("UNCHECKED_CAST")
                val clients = hidden(MessengerUtils.ServerService::class.java, "mClientMap", service) as java.util.concurrent.ConcurrentHashMap<Int, android.os.Messenger>
                when (message.what) {
                    // what 0 registers the sender's replyTo under arg1 and replaces any earlier
                    // messenger for that id. what 1 removes it.
                    0 -> clients.put(message.arg1, message.replyTo)
                    1 -> clients.remove(message.arg1)
                    2 -> {
                        // Clients are reached through the service's private sendMsg2Client. The
                        // same data then goes to a local subscriber registered under its
                        // MESSENGER_UTILS key, if one exists.
                        MessengerUtils.ServerService::class.java.getDeclaredMethod("sendMsg2Client", Message::class.java)
                            .apply { isAccessible = true }.invoke(service, message)
                        val data = message.data
                        if (data != null) {
                            val key = data.getString("MESSENGER_UTILS")
                            // a message whose key has a registered callback is passed to that callback
                            val callback = if (key != null) (hidden(MessengerUtils::class.java, "subscribers", null) as Map<*, *>)[key] else null
                            if (callback != null) {
                                (callback as MessengerUtils.MessageCallback).messageCall(data)
                            }
                        }
                    }

                    else -> super.handleMessage(message)
                }
            }

            else -> {
                // Skipped entirely once CrashShield ignores this handler. Any Throwable inside is
                // reported to CrashShield instead of escaping the looper.
                if (CrashShield.isIgnored(this).not())
                    try {
                        val client = target as b1_2
                        // Only a message whose what equals client.g is handled. An ERROR_TYPE
                        // entry in its data turns the result into null; otherwise the whole bundle
                        // is passed on.
                        if (message.what == client.g) {
                            val bundle = message.data
                            if (bundle.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                client.a(null)
                            } else {
                                client.a(bundle)
                            }
                            try {
                                // unbindService throws IllegalArgumentException when the
                                // connection is no longer registered, and that exception is
                                // ignored here.
                                client.a.unbindService(client)
                            } catch (ignored: IllegalArgumentException) {
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield
                            .reportCrash(
                                this,
                                e
                            )
                    }

            }

        }
    }

    /**
     * Video-player variant that runs on the given looper instead of the constructing thread's.
     */
    constructor(manager: VideoPlayerManager, looper: Looper) : super(looper) {
        kind = 0
        target = manager
    }

    /** A field a library keeps to itself (static when owner is null), reached by name. */
    private fun hidden(type: Class<*>, name: String, owner: Any?): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
