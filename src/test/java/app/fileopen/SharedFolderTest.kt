/*
 * Robolectric tests of shared-folder browsing and bookmarking in FileOpenActivity against the test
 * server. folder opens the activity with a parentId and a title, and rows reads the FileNode
 * entries from its adapter. The first test opens root "0", goes into "Travel clips" (f100) and
 * plays its second video. It fetches that video's URL through the app's OkHttp client and waits
 * for the player to advance. It then downloads the third video from the more menu. The second test
 * bookmarks a file in folder f110, finds it through the home header's bookmarks entry, and removes
 * it.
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
import app.core.MainActivity
import app.db.entity.MediaFile
import app.download.DownloadManager
import app.dto.FileNode
import app.image.buildPlayUrl
import app.net.ApiConfig
import app.settings.UserPrefs
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ActivityBookmarksBinding
import com.norletor.video.shorts.databinding.ActivityFileOpenBinding
import com.norletor.video.shorts.databinding.ActivityVideoBinding
import com.norletor.video.shorts.databinding.FragmentP2Binding
import com.norletor.video.shorts.dialog.FileMorePopup
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import okhttp3.Request
import java.io.File

/** Jobs 28 and 27: browsing a shared folder (FileOpenActivity over /app/open/file/pid), playing and downloading its videos, and bookmarking a shared file. */
@RunWith(RobolectricTestRunner::class)
class SharedFolderTest {

    @Before
    fun setUp() {
        startServer()
        P2TestData.clear()
    }

    @After
    fun tearDown() = P2TestData.reset()

    /**
     * Both extras are read by FileOpenActivity: parentId picks the folder and dirTitle becomes its
     * title.
     */
    private fun folder(parentId: String, title: String) = open(
        FileOpenActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FileOpenActivity::class.java).putExtra("parentId", parentId).putExtra("dirTitle", title)
    )

    /**
     * Keeps only FileNode entries and gives an empty list while y is null.
     */
    private fun rows(activity: FileOpenActivity): List<FileNode> =
        ((activity.binding as ActivityFileOpenBinding).recyclerView.adapter as BindingAdapter).y.orEmpty().filterIsInstance<FileNode>()

    @Test
    fun folderOpensItsChildrenAndAVideoPlaysTheFolderListFromItsServedUrl() {
        val root = folder("0", "Shared")
        waitUntil("the root listed") { rows(root).isNotEmpty() }
        assertEquals("Shared", (root.binding as ActivityFileOpenBinding).titleView.text.toString())
        // An adapter position, used as a child index below; this works only while the list is laid
        // out from its top with no scroll.
        val travel = rows(root).indexOfFirst { it.fileMeta.displayName == "Travel clips" }
        val list = (root.binding as ActivityFileOpenBinding).recyclerView
        layOut(list)
        list.getChildAt(travel).findViewById<View>(R.id.item)!!.performClick()
        val sub = shadowOf(root).nextStartedActivity
        assertEquals(FileOpenActivity::class.java.name, sub.component?.className)
        // Opening a folder starts another FileOpenActivity with the folder's id as parentId.
        assertEquals("f100", sub.getStringExtra("parentId"))

        val child = open(FileOpenActivity::class.java, sub)
        waitUntil("the folder's files listed") { rows(child).isNotEmpty() }
        assertEquals(listOf("beach_sunset", "mountain_road", "city_lights"), rows(child).map { it.fileMeta.displayName })
        val childList = (child.binding as ActivityFileOpenBinding).recyclerView
        layOut(childList)
        childList.getChildAt(1).findViewById<View>(R.id.item)!!.performClick()
        val play = shadowOf(child).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, play.component?.className)
        // Clicking the second row passes position 1 and the whole three-file list to the player.
        assertEquals(1, play.getIntExtra("onlineSelectPosition", -1))
        assertEquals(3, (play.extras!!.get("onlineList") as List<*>).size)

        // the server has the video at the URL the app builds, and the player plays it from there
        val url = buildPlayUrl(rows(child)[1])
        // use closes the response; the server must serve the built URL as video/mp4.
        ApiConfig.instance.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(200, it.code)
            assertEquals("video/mp4", it.header("Content-Type"))
        }
        // ShadowMediaPlayer plays only data sources it has info for; this registers a duration of
        // 600000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, 0))
        val player = open(VideoPlayActivity::class.java, play)
        val view = (player.binding as ActivityVideoBinding).playerView
        // A position above zero shows playback started from the served URL.
        waitUntil("the shared video playing") { view.currentPositionWhenPlaying > 0 }
        assertEquals("mountain_road", view.titleTextView.text.toString())

        // downloading from the more menu saves the file under its name
        layOut(childList)
        // The third row is city_lights, with fileId f103.
        childList.getChildAt(2).findViewById<View>(R.id.btnMore)!!.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.itemDownload)!!.performClick()
        val file = File(RuntimeEnvironment.getApplication().getExternalFilesDir("downloads"), "city_lights.mp4")
        // The task is keyed by fileId, and the wait treats status 4 as finished.
        waitUntil("the download finished") { runBlocking { DownloadManager.repository.getTaskByKey("f103") }?.status == 4 }
        // The server's file is 3 MiB, and the download saves it whole.
        assertEquals(3L * 1024 * 1024, file.length())
    }

    @Test
    fun bookmarkASharedFileFromItsMoreMenuThenRemoveIt() {
        val app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getInstance(app).getFavoriteDao()
        val dir = folder("f110", "Cooking")
        waitUntil("the folder listed") { rows(dir).isNotEmpty() }
        val list = (dir.binding as ActivityFileOpenBinding).recyclerView
        layOut(list)
        list.getChildAt(0).findViewById<View>(R.id.btnMore)!!.performClick()
        idle()
        val more = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as BasePopupView
        assertTrue(more is FileMorePopup)
        more.findViewById<View>(R.id.itemBookmarks)!!.performClick()
        // Bookmarking writes to the favourites table under f111, the first row of folder f110.
        waitUntil("the bookmark stored") { runBlocking { dao.isFileCollected("f111") } == true }

        // the entry on P2 home: its top bar, which carries the word
        UserPrefs.abcIdx // read before the write (MmkvDelegate)
        UserPrefs.abcIdx = 2
        val main = open(MainActivity::class.java)
        val header = (main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding as FragmentP2Binding).headerLayout
        // findViewsWithText collects the header's views showing the bookmarks string; single()
        // requires exactly one.
        val word = ArrayList<View>().apply { header.findViewsWithText(this, app.getString(R.string.t_bookmarks), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(word.single().isShown && word.single().width > 0)
        // Clicking the header starts BookmarksActivity, which is opened from that intent.
        header.performClick()
        val bookmarks = open(BookmarksActivity::class.java, shadowOf(main).nextStartedActivity)
        val rv = (bookmarks.binding as ActivityBookmarksBinding).recyclerView
        fun names() = (rv.adapter as BindingAdapter).y.orEmpty().map { (it as MediaFile).fileName }
        // pasta_basics is the name stored for f111.
        waitUntil("the bookmark listed") { names() == listOf("pasta_basics") }
        layOut(rv)
        rv.getChildAt(0).findViewById<View>(R.id.remove)!!.performClick()
        waitUntil("the bookmark removed") { names().isEmpty() }
        // never played, not imported: the row goes
        assertNull(runBlocking { dao.findByFileId("f111") })
    }
}
