/*
 * Plays two local clips in VideoPlayActivity, resuming the first from a saved position, then steps
 * to the second and back. Both files are written to disk, stored as media rows and registered with
 * ShadowMediaPlayer as ten-minute clips, and the first gets a seeded position of 30 seconds. The
 * test then checks, in order, that the first clip resumes, that its new position is saved and its
 * play is written to the history, that the next button starts the second clip from the beginning,
 * and that picking row 0 in the playlist dialog returns to the first at its saved position.
 */
package app.fileopen

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.db.entity.MediaFile
import app.db.entity.PlayDuration
import com.facebook.appevents.k_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ActivityVideoBinding
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Job 25: the player plays the list it is given, resumes from tb_play_duration, saves the position, moves on and back. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    @Before
    fun setUp() {
        // The local server is started before each test, and the test data cleared here is reset
        // again in tearDown.
        startServer()
        P2TestData.clear()
    }

    @After
    fun tearDown() = P2TestData.reset()

    @Test
    fun playsTheListResumingSavedPositionsThenNextAndBack() {
        val app = RuntimeEnvironment.getApplication()
        val db = AppDatabase.getInstance(app)
        val videos = listOf("first.mp4", "second.mp4").map { name ->
            val path = app.getExternalFilesDir("media")!!.resolve(name).apply { writeBytes(ByteArray(64)) }.absolutePath
            // MediaInfo takes a duration of 600000 ms (ten minutes) and a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(600_000, 0))
            runBlocking { db.getFavoriteDao().insertMedia(MediaFile(id = 0, fileName = name, filePath = path)) }
            path
        }
        // Only the first path gets a saved position of 30000 ms, which is why the second clip is
        // later expected to start below 30 s.
        runBlocking { db.getSearchDao().insert(PlayDuration(0, videos[0], 30_000L)) }

        // the home's row click: the whole local list and the tapped position
        val list = ArrayList(db.getFavoriteDao().getAllLocalMedia().awaitValue().sortedBy { it.id })
        val intent = k_2.r(Intent(app, VideoPlayActivity::class.java), "selectPosition" to 0, "videoList" to list)
        val player = open(VideoPlayActivity::class.java, intent)
        val view = (player.binding as ActivityVideoBinding).playerView
        waitUntil("the first video playing") { view.currentPositionWhenPlaying > 0 }
        assertEquals("first.mp4", view.titleTextView.text.toString())
        // A position of at least 30000 ms shows the clip resumed from the seeded row instead of
        // starting at 0.
        assertTrue(view.currentPositionWhenPlaying >= 30_000L)
        // A missing row counts as 0, so the wait below keeps polling until the row exists.
        fun saved() = runBlocking { db.getSearchDao().getByUrl(videos[0]) }?.playDuration ?: 0L
        // A value above 30000 can only come from the player writing a later position over the
        // seeded one.
        waitUntil("the position saved") { saved() > 30_000L }
        // This snapshot is the floor the first clip must reach when it is picked again at the end.
        val saved = saved()
        // Exactly one history entry: the second clip has not been played yet.
        waitUntil("the play stamped into the history") { db.getFavoriteDao().getAllHistories().awaitValue().map { it.fileName } == listOf("first.mp4") }

        view.findViewById<View>(R.id.btnPlatNext)!!.performClick()
        waitUntil("the second video playing") { view.titleTextView.text.toString() == "second.mp4" && view.currentPositionWhenPlaying > 0 }
        // The second clip has no saved row, so it starts near 0, well under 30 s.
        assertTrue(view.currentPositionWhenPlaying < 30_000L)

        // back to the first from the playlist
        view.findViewById<View>(R.id.btnPlaylist)!!.performClick()
        idle()
        val popup = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!
        val rv = popup.findViewById<RecyclerView>(R.id.rvPlaylist)!!
        // The dialog's list has to be laid out, or getChildAt(0) has no row to click.
        layOut(rv)
        rv.getChildAt(0).performClick()
        waitUntil("the first video again") { view.titleTextView.text.toString() == "first.mp4" && view.currentPositionWhenPlaying >= saved }
    }
}
