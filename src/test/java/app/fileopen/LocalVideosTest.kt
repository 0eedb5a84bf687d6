/*
 * Robolectric test of the home tab with UserPrefs.abcIdx set to 2: its history and creators
 * entries, importing a picked video, and managing that video from the more menu. The test seeds a
 * played shared entry and a creator, checks where each entry leads, then answers the pick intent
 * with a content URI backed by a 2048-byte cache file. Once the import lands in mediaList, it
 * renames, bookmarks, shows info and deletes through popups, and checks tb_media through the
 * favourites DAO after each step. latestPopup and texts reach into the XPopup dialogs Robolectric
 * shows.
 */
package app.fileopen

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.core.MainActivity
import app.db.entity.MediaFile
import app.db.entity.User
import app.settings.UserPrefs
import com.drake.brv.BindingAdapter
import com.drake.statelayout.Status
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.FragmentP2Binding
import com.norletor.video.shorts.dialog.VideoInfoPopup
import com.norletor.video.shorts.dialog.VideoMorePopup
import com.norletor.video.shorts.dialog.VideoRenamePopup
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Job 24: the file-flavour home tab (its history and creators entries) imports a picked video into tb_media, lists it, and manages it from the more menu. */
@RunWith(RobolectricTestRunner::class)
class LocalVideosTest {

    @Before
    fun setUp() {
        startServer()
        P2TestData.clear()
        UserPrefs.abcIdx // read before the write (MmkvDelegate)
        UserPrefs.abcIdx = 2
    }

    @After
    fun tearDown() = P2TestData.reset()

    /**
     * XPopup shows a popup inside a Dialog whose content's first child is the BasePopupView; the
     * cast throws if another view is there.
     */
    private fun latestPopup(): BasePopupView {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        return dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as BasePopupView
    }

    /**
     * Collects text depth first: a TextView gives its text, a ViewGroup its children's texts in
     * order, and any other view nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Test
    fun importPickedVideoThenRenameBookmarkInfoAndDelete() {
        // a played shared video (the history) and a creator, no imported video yet
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        runBlocking {
            // A played, non-local entry with fileId f101 makes the history entry show without
            // adding an imported video.
            db.getFavoriteDao().insertMedia(MediaFile(id = 0, fileName = "shared", filePath = "", playTime = 2000L, isLocal = false, fileId = "f101"))
            // A stored creator lets the creators entry show.
            db.getTagDao().upsert(User(20, "u100", "Mia", "", "", 5L, false, "", "p0"))
        }
        val main = open(MainActivity::class.java)
        // Idling lets the fragment attach before the fragment manager is read.
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val binding = home.binding as FragmentP2Binding

        // the history and all-creators entries show, the empty state covers only the media list
        waitUntil("the home's entries shown") {
            // A positive height requires a layout pass, so isShown alone is not enough for these
            // two entries.
            binding.historyLayout.isShown && binding.userLayout.isShown && binding.tabLayout.height > 0 && binding.bottomLayout.height > 0
        }
        // With no imported video, only pageRefresh's state layout is EMPTY; the entries above stay
        // visible.
        assertEquals(Status.EMPTY, binding.pageRefresh.stateLayout.status)
        binding.tabLayout.performClick()
        assertEquals(PlayHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        binding.bottomLayout.performClick()
        assertEquals(UserListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // leftIcon starts a video pick for a result, which is read back below.
        binding.leftIcon.performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
        // 2048 known bytes in the cache; the copied file's length is checked against this.
        val source = File(main.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val uri = Uri.parse("content://media/external/video/media/clip.mp4")
        // The app's content resolver will read the clip from this URI.
        shadowOf(main.contentResolver).registerInputStream(uri, source.inputStream())
        // The result is fed back as if the picker returned the URI.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))

        val list = binding.mediaList
        // The import runs in the background, so the adapter is polled until the single video
        // appears.
        waitUntil("the imported video listed") { (list.adapter as BindingAdapter).itemCount == 1 }
        val media = (list.adapter as BindingAdapter).getModel<MediaFile>(0)
        assertEquals("clip.mp4", media.fileName)
        assertTrue(media.isLocal)
        // The import copies the picked bytes to its own filePath, so the copy also has 2048 bytes.
        assertEquals(2048L, File(media.filePath).length())

        val dao = AppDatabase.getInstance(main).getFavoriteDao()
        // Reads the stored row by its fileId for each check below.
        fun stored() = runBlocking { dao.findByFileId(media.fileId) }

        // rename
        layOut(list)
        list.getChildAt(0).findViewById<View>(R.id.btnMore)!!.performClick()
        idle()
        val more = latestPopup() as VideoMorePopup
        more.binding.itemRename.performClick()
        idle()
        val rename = latestPopup() as VideoRenamePopup
        // The surrounding spaces are trimmed; the stored name is "holiday".
        rename.binding!!.editInput.setText("  holiday  ")
        rename.binding!!.btnDone.performClick()
        waitUntil("the new name stored") { stored()?.fileName == "holiday" }

        // bookmark
        layOut(list)
        // The more menu is opened again for each action.
        list.getChildAt(0).findViewById<View>(R.id.btnMore)!!.performClick()
        idle()
        (latestPopup() as VideoMorePopup).binding.itemBookmarks.performClick()
        waitUntil("the bookmark stored") { stored()?.isCollect == true }

        // info shows the file's name
        list.getChildAt(0).findViewById<View>(R.id.btnMore)!!.performClick()
        idle()
        (latestPopup() as VideoMorePopup).binding.itemInfo.performClick()
        idle()
        val info = latestPopup() as VideoInfoPopup
        // The message argument prints every text in the popup if no text contains the new name.
        assertTrue(texts(info).toString(), texts(info).any { it.contains("holiday") })
        // Dismissed so the next latestPopup finds the more menu, not this info popup.
        info.dismiss()

        // delete, confirmed
        list.getChildAt(0).findViewById<View>(R.id.btnMore)!!.performClick()
        idle()
        (latestPopup() as VideoMorePopup).binding.itemDelete.performClick()
        idle()
        // actionText on the confirm popup carries out the delete.
        latestPopup().findViewById<View>(R.id.actionText)!!.performClick()
        waitUntil("the video gone from the list") { (list.adapter as BindingAdapter).itemCount == 0 }
        // Delete removes the copied file from disk as well as the row.
        assertFalse(File(media.filePath).exists())
    }
}
