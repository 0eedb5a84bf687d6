/*
 * Robolectric test of the play history screen against three tb_media rows: a played imported file,
 * a played shared entry and an unplayed file. It checks the order of the list, removes the shared
 * entry with its row button, then clears the rest through the confirm dialog, checking the DAO
 * after each step.
 */
package app.fileopen

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.db.entity.MediaFile
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ActivityPlayHistoryBinding
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Job 26: play history lists played entries, newest first; removing drops a shared entry, clearing keeps imported files. */
@RunWith(RobolectricTestRunner::class)
class PlayHistoryTest {

    @Before
    fun setUp() {
        startServer()
        P2TestData.clear()
    }

    @After
    fun tearDown() = P2TestData.reset()

    @Test
    fun listRemoveOneAndClearAll() {
        val app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getInstance(app).getFavoriteDao()
        runBlocking {
            // Played at 1000, with a file path and no fileId.
            dao.insertMedia(MediaFile(id = 0, fileName = "mine.mp4", filePath = "/nowhere/mine.mp4", playTime = 1000L))
            dao.insertMedia(MediaFile(id = 0, fileName = "shared.mp4", filePath = "", playTime = 2000L, isLocal = false, fileId = "f101"))
            // No playTime is given, so this row is not in the history.
            dao.insertMedia(MediaFile(id = 0, fileName = "unplayed.mp4", filePath = "/nowhere/unplayed.mp4"))
        }
        val history = open(PlayHistoryActivity::class.java, Intent(app, PlayHistoryActivity::class.java))
        val binding = history.binding as ActivityPlayHistoryBinding
        val list = binding.historyList
        fun names() = ((list.adapter as BindingAdapter).y ?: emptyList<Any?>()).map { (it as MediaFile).fileName }
        waitUntil("the history listed") { names().isNotEmpty() }
        // Newest first: shared (2000) comes before mine (1000).
        assertEquals(listOf("shared.mp4", "mine.mp4"), names())

        layOut(list)
        list.getChildAt(0).findViewById<View>(R.id.remove)!!.performClick()
        waitUntil("the shared entry removed") { names() == listOf("mine.mp4") }
        // Removing a shared entry deletes its row, not only its play time.
        assertNull(runBlocking { dao.findByFileId("f101") })

        binding.clearButton.performClick()
        idle()
        // actionText confirms the clear.
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.findViewById<View>(R.id.actionText)!!.performClick()
        waitUntil("the history cleared") { names().isEmpty() }
        // the imported file stays in tb_media, only its play time is gone
        val kept = runBlocking { dao.findByFileId("Local") }
        assertEquals(0L, kept?.playTime)
    }
}
