/*
 * Robolectric tests that drive the creator list, a creator's page, the home channel row, the pool
 * sync and the splash's routing against the test server. setUp starts the server and clears the
 * tables, and tearDown restores the shared settings. Each test opens activities through
 * AppTestSupport and reaches them through their bindings. Loads are asynchronous, so each test
 * polls with waitUntil, either an adapter's entries or a tb_user row read through users, before it
 * asserts anything. The follow, open-time and unfollow steps are checked in both the database and
 * the views.
 */
package app.fileopen

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.nextScreen
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.billing.PoolInfoSync
import app.core.MainActivity
import app.core.SplashActivity
import app.db.entity.User
import app.dto.FileNode
import app.settings.UserPrefs
import app.strings.StringDecoder
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ActivityUserIndexBinding
import com.norletor.video.shorts.databinding.ActivityUserListBinding
import com.norletor.video.shorts.databinding.FragmentP2Binding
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 29: creator list and page (tb_user merged from /app/user/pool/info, files from /app/open/data/uid), follow/unfollow, the splash's stored creator. */
@RunWith(RobolectricTestRunner::class)
class CreatorPagesTest {
    /**
     * A getter rather than a stored value, so every use fetches the Application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved again on each read from AppDatabase.getInstance(app); the tests call only getById
     * and upsert on it.
     */
    private val users get() = AppDatabase.getInstance(app).getTagDao()

    @Before
    fun setUp() {
        // The server is started before any activity opens, because the list, page and sync fetch
        // from it.
        startServer()
        P2TestData.clear()
        UserPrefs.abcIdx // read before the write (MmkvDelegate)
        // Every test here starts with abcIdx 2; the pool-merge test switches to 3 to check that a
        // sync then leaves rows alone.
        UserPrefs.abcIdx = 2
    }

    @After
    fun tearDown() = P2TestData.reset()

    /**
     * Positional User arguments, going by the calls: id, uid, userName, two empty strings,
     * openPageTime, subscribed, an empty string and "p0"; user(20, "u100", "old name", opened =
     * 5L, subscribed = true) stores row 20.
     */
    private fun user(id: Int, uid: String, name: String, opened: Long = 0L, subscribed: Boolean = false) =
        User(id, uid, name, "", "", opened, subscribed, "", "p0")

    @Test
    fun listFollowAndOpenACreatorPageWithItsFiles() {
        val list = open(UserListActivity::class.java, Intent(app, UserListActivity::class.java))
        val binding = list.binding as ActivityUserListBinding
        val recommend = binding.recyclerRecommend
        // Casts each entry of the adapter's y to User and takes its userName; a null y gives an
        // empty list.
        fun names() = (recommend.adapter as BindingAdapter).y.orEmpty().map { (it as User).userName }
        // the page's refresh merges the server pool (online creators)
        waitUntil("the pool listed") { names().isNotEmpty() }
        // Mia is the first row, and the follow and open steps below rely on her being row 20 with
        // uid u100.
        assertEquals(listOf("Mia", "Sam", "Leo"), names())

        // RecyclerView creates child views only after measure and layout, so getChildAt(0) would
        // be null without this.
        layOut(recommend)
        recommend.getChildAt(0).findViewById<View>(R.id.ivSub)!!.performClick()
        // The follow is written in the background, so the database is polled until row 20 has
        // subscribed set.
        waitUntil("the follow stored") { runBlocking { users.getById(20) }?.subscribed == true }

        layOut(recommend)
        recommend.getChildAt(0).findViewById<View>(R.id.item)!!.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so a second read would not
        // return it again.
        val page = shadowOf(list).nextStartedActivity
        assertEquals(UserIndexActivity::class.java.name, page.component?.className)
        assertEquals("u100", page.getStringExtra("currentUid"))
        waitUntil("the open time stored") { (runBlocking { users.getById(20) }?.openPageTime ?: 0L) > 0L }

        // The captured intent is opened as is, so the page receives the currentUid extra u100.
        val index = open(UserIndexActivity::class.java, page)
        val ib = index.binding as ActivityUserIndexBinding
        fun files() = (ib.recyclerFirst.adapter as BindingAdapter).y.orEmpty().map { (it as FileNode).fileMeta.displayName }
        waitUntil("the creator's files listed") { files().isNotEmpty() }
        // The first page holds five entries, in the server's order.
        assertEquals(listOf("Travel clips", "Cooking", "street_music", "harbour_walk", "night_market"), files())
        fun names(list: RecyclerView) = (list.adapter as BindingAdapter).y.orEmpty().map { (it as FileNode).fileMeta.displayName }
        assertEquals("street_music", names(ib.recyclerSecond).first()) // Hot: the most viewed
        assertEquals("old_town", names(ib.recyclerThird).first()) // Recently: the newest
        // scrolling to the end loads page 2
        val scroll = ib.refreshLayout.stateLayout.getChildAt(0) as NestedScrollView
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil("page 2 listed") { files().size > 5 }
        // Page 2 appends three entries after the first five rather than replacing them.
        assertEquals(listOf("river_kayak", "snow_trail", "old_town"), files().drop(5))
        // The button shows as selected because of the follow stored earlier in this test.
        waitUntil("the follow shown") { ib.btSub.isSelected }
        assertEquals(View.VISIBLE, ib.btSub.visibility)

        // unfollow asks first
        ib.btSub.performClick()
        // Idling lets the confirm dialog show before ShadowDialog reads the latest one.
        idle()
        // actionText inside the dialog's content confirms the unfollow.
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.findViewById<View>(R.id.actionText)!!.performClick()
        waitUntil("the unfollow stored and shown") { runBlocking { users.getById(20) }?.subscribed == false && !ib.btSub.isSelected }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    fun homeChannelRowNamesEveryCreatorItShowsAndViewAllListsAcrossTheScreen() {
        // Four creators with ids 30 to 33 and uids u50 to u53; opened = 9L - i gives 9, 8, 7, 6,
        // so Otto is both the first inserted and the most recently opened.
        runBlocking { listOf("Otto", "Nadia", "Quinn", "Rui").forEachIndexed { i, name -> users.upsert(user(30 + i, "u5$i", name, opened = 9L - i)) } }
        val main = open(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding as FragmentP2Binding
        val row = home.userList
        // The row is polled until all four cells exist.
        waitUntil("the channel row laid out") { row.childCount == 4 }
        val cells = (0 until row.childCount).map { row.getChildAt(it) as ViewGroup }
        // Each cell's third child is its name's TextView.
        assertEquals(listOf("Otto", "Nadia", "Quinn", "Rui"), cells.map { (it.getChildAt(2) as TextView).text.toString() })
        assertTrue(cells.all { it.left >= 0 && it.right <= row.width }) // each cell, name included, within the row

        // The creators entry starts UserListActivity; that intent is opened to test the list's
        // width.
        home.bottomLayout.performClick()
        val list = open(UserListActivity::class.java, shadowOf(main).nextStartedActivity)
        val recommend = (list.binding as ActivityUserListBinding).recyclerRecommend
        waitUntil("the list shown") { recommend.isShown && recommend.childCount > 0 }
        // Each laid-out row must be exactly as wide as the window's decor view.
        assertTrue((0 until recommend.childCount).all { recommend.getChildAt(it).width == list.window.decorView.width })
    }

    @Test
    fun poolMergeKeepsLocalStateAndRunsOnlyForGroupTwo() = runBlocking {
        // Row 20 starts with a stale name, a local open time of 5 and a follow.
        users.upsert(user(20, "u100", "old name", opened = 5L, subscribed = true))
        PoolInfoSync().execute()
        val mia = users.getById(20)!!
        // The server's name replaces the stored one, while openPageTime (5) and subscribed stay
        // local.
        assertEquals("Mia", mia.userName)
        assertEquals(5L, mia.openPageTime)
        assertTrue(mia.subscribed)
        // Row 24, absent before the sync, is inserted from the pool with uid u200.
        assertEquals("u200", users.getById(24)?.uid)
        assertNull(users.getById(0)) // the server has no entry 21, which would be the splash's stored creator (row 0)

        // With abcIdx 3, a second sync leaves row 22's name "kept" untouched.
        UserPrefs.abcIdx = 3
        users.upsert(user(22, "u300", "kept"))
        PoolInfoSync().execute()
        assertEquals("kept", users.getById(22)?.userName)
    }

    @Test
    fun splashOpensTheStoredCreator() {
        // openType 2, together with a creator stored at row 0, routes the splash to that creator's
        // page.
        UserPrefs.openType = 2
        runBlocking { users.upsert(user(0, "u200", "Leo")) }
        val splash = open(SplashActivity::class.java)
        val next = nextScreen(splash)
        assertEquals(UserIndexActivity::class.java.name, next.component?.className)
        // The extra's key is produced at run time by StringDecoder.decode and must match the key
        // the splash writes.
        assertEquals("u200", next.getStringExtra(StringDecoder.decode(-2022879712193L)))
        // Opening from the splash also stamps row 0's openPageTime.
        assertTrue((runBlocking { users.getById(0) }?.openPageTime ?: 0L) > 0L)
    }
}
