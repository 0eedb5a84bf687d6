package com.ex.videosdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ex.videosdk.example.ExampleHostActivity
import localserver.LocalServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Shared steps of the SDK tests: the local server, waiting on the main looper, opening screens. */
object SdkTestSupport {
    fun startServer(): String = LocalServer.start()

    /** Runs the main looper (with time passing, for frames and delays) until the condition holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for: $what")
    }

    /** Players play a video only when the server serves its URL, as on a phone. */
    fun playServedVideos() = ShadowMediaPlayer.setMediaInfoProvider { source ->
        val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            if (conn.responseCode == 200) ShadowMediaPlayer.MediaInfo(90_000, 0) else null
        } finally {
            conn.disconnect()
        }
    }

    fun idle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun host(): ActivityController<ExampleHostActivity> = Robolectric.buildActivity(ExampleHostActivity::class.java).setup()

    fun showFragment(host: ExampleHostActivity, fragment: Fragment) {
        host.supportFragmentManager.beginTransaction().replace(android.R.id.custom, fragment).commitNow()
    }

    /** The activity the given one started last, created and shown. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("no activity started")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Posts a signed notification to the SDK server, as the payment provider or the ad network does. */
    fun notify(path: String, json: String): String {
        val conn = URL(System.getProperty("localserver.url") + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(json.toByteArray()) }
        return conn.inputStream.use { it.readBytes().decodeToString() }
    }

    fun hmac(key: String, text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    const val PAY_NOTIFY_KEY = "demo-pay-notify-key"
    const val REWARD_NOTIFY_KEY = "demo-reward-notify-key"
}
