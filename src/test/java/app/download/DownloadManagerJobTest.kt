/*
 * Runs the download tab of MainActivity end to end against the local server. Setup initialises
 * Firebase if no app exists, starts the server, and writes the base64 ad config. It then opens the
 * third bottom tab and waits until the DownloadFragment's view model has loaded both stored lists.
 * Tasks are queued straight through a ShortsDownloader writing under the app's external downloads
 * folder. Progress is followed through the repository (status 4 done, 3 stopped or paused, 2
 * running) and through the counts parsed from the tab labels. The second test swaps ApiConfig's
 * OkHttp client for one that holds and slows part.mp4 calls, and puts the original back before the
 * last resume.
 */
package app.download

import android.util.Base64
import android.view.View
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.core.MainActivity
import app.db.entity.DownloadTask
import app.dto.DS
import app.fileopen.VideoPlayActivity
import app.net.ApiConfig
import app.settings.AppPrefs
import app.settings.UserPrefs
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.ShortsDownloader
import com.norletor.video.shorts.databinding.ActivityMainBinding
import com.norletor.video.shorts.databinding.FragmentDownloadBinding
import com.norletor.video.shorts.databinding.FragmentDownloadedBinding
import com.norletor.video.shorts.databinding.FragmentDownloadingBinding
import com.norletor.video.shorts.google.ad.AdManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowSystemClock
import store.AdSettings
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import com.drake.statelayout.Status
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import java.time.Duration

/** The download tab of the file flavour: downloads the app queues run to files, are listed, resumed, played and deleted. */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerJobTest {
    /**
     * The media server serves files under this path; v1.mp4 comes back 3 MiB long.
     */
    private val media = "https://www.media.example/video/"
    private lateinit var main: MainActivity
    private lateinit var tab: DownloadFragment
    private lateinit var downloader: ShortsDownloader

    @Before
    fun openDownloadTab() {
        RuntimeEnvironment.getApplication().let { if (com.google.firebase.FirebaseApp.getApps(it).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(it) }
        startServer()
        // The ad units as the remote config gives them.
        AdSettings.adConfigRelease = Base64.encodeToString(AD_CONFIG.toByteArray(), Base64.NO_WRAP)
        // 2 is the file flavour, the one with this download tab.
        UserPrefs.abcIdx = 2
        main = open(MainActivity::class.java)
        idle()
        (main.binding as ActivityMainBinding).bottomTab.getChildAt(2).performClick()
        idle()
        tab = main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
        // Both tests read counts() before queuing anything, so both lists must be loaded first.
        waitUntil("the stored lists") { tab.viewModel.downloadedList.value != null && tab.viewModel.downloadingList.value != null }
        downloader = ShortsDownloader(arrayListOf(), "20260101", RuntimeEnvironment.getApplication().getExternalFilesDir("downloads")!!.toString())
    }

    @After
    fun leaveDefaults() {
        // These are stored settings, so they are put back for later tests.
        UserPrefs.isSubsUser = false
        UserPrefs.abcIdx = null
    }

    /**
     * Only the id and the URL vary; every other positional field is fixed.
     */
    private fun video(id: String, url: String) = DS.Data.Video("", "G_Drama13", "", 1, "0", 0, 0, null, id, "", url)

    /** The counts in the two tab labels: downloading, downloaded. */
    private fun counts() = (tab.binding as FragmentDownloadBinding).let { b ->
        listOf(b.tabText2, b.tabText1).map { it.text.toString().substringAfter("(").substringBefore(")").toInt() }
    }

    /**
     * Null when the repository holds no task under that key.
     */
    private fun stored(fileId: String) = runBlocking { tab.viewModel.repository.getTaskByKey(fileId) }

    /**
     * The fileId is both the task key and the file name, with the mp4 extension, so the file lands
     * at downloadDir/<fileId>.mp4.
     */
    private fun queue(fileId: String, url: String) = runBlocking { downloader.download(fileId, video(fileId, url), fileId, "mp4") }

    @Test
    fun downloadRunsToAFileIsListedPlayedBehindARewardedAdAndDeleted() {
        UserPrefs.isSubsUser = false
        // Zeroing the download count without Premium leaves room for exactly one download, as the
        // v2 check shows.
        AppPrefs.setLimitDownloadCount(0)
        val before = counts()
        queue("v1", media + "v1.mp4")
        val file = File(downloader.downloadDir, "v1.mp4")
        waitUntil("the download to finish") { stored("v1")?.status == 4 && counts() == listOf(before[0], before[1] + 1) }
        // 3 * 1024 * 1024 = 3,145,728 bytes, the whole file, matching progress 100.
        assertEquals(3L * 1024 * 1024, file.length())
        assertEquals(100, stored("v1")!!.progress)
        // Without Premium that was the one download allowed.
        queue("v2", media + "v2.mp4")
        assertNull(stored("v2"))

        // The downloaded page: play all is behind a rewarded ad, then the player gets the list.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        (tab.binding as FragmentDownloadBinding).tabText1.performClick()
        idle()
        val page = tab.childFragmentManager.fragments.filterIsInstance<DownloadedFragment>().single()
        // The rewarded ad is preloaded for this page's Glide manager, so the play-all click finds
        // one ready.
        AdManager.preloadRewarded(main, page.glideManager!!, false)
        idle()
        (page.binding as FragmentDownloadedBinding).linearLayout.performClick()
        idle()
        // The latest dialog is the ad; it is dismissed before any reward, and the player still
        // opens.
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertFalse(page.rewardEarned)
        ad.dismiss()
        idle()
        val player = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, player.component?.className)
        assertTrue((player.extras!!.get("downloadList") as List<*>).any { (it as DownloadTask).fileId == "v1" })

        // Delete all downloaded, confirmed: the row and the file are gone.
        (page.binding as FragmentDownloadedBinding).imageView.performClick()
        idle()
        // actionText is the confirm control of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionText).performClick()
        // The wait covers the row, the file on disk and the downloaded label count.
        waitUntil("the download to be deleted") { stored("v1") == null && !file.exists() && counts()[1] == 0 }
    }

    @Test
    fun serverErrorStopsTheTaskAndAPausedTaskResumesFromItsPart() {
        UserPrefs.isSubsUser = true // Premium: downloads are not limited
        // A path the media server does not have: the task ends stopped (3), listed as downloading.
        val before = counts()
        // This path does not exist on the media server, so the task ends with status 3 and stays
        // in the downloading list.
        queue("bad", "https://www.media.example/missing/bad.mp4")
        waitUntil("the failed download to be stored") { stored("bad")?.status == 3 }
        waitUntil("the downloading label") { counts()[0] == before[0] + 1 }

        // A whole copy to compare with.
        queue("full", media + "part.mp4")
        // The whole bytes are kept so the resumed file can be compared at the end.
        waitUntil("the whole copy") { stored("full")?.status == 4 }
        val whole = File(downloader.downloadDir, "full.mp4").readBytes()

        // On a slow network the running download is paused from its row: the file stops growing. Its first call
        // counts down as it starts, before the dispatcher has it, and is held there until the test counts down.
        val held = CountDownLatch(2)
        // Counts down once when a part.mp4 call ends or fails, so the test can tell that the held
        // call has finished.
        val ended = CountDownLatch(1)
        // The original client is kept and restored before the final resume.
        val network = ApiConfig.instance.okHttpClient
        ApiConfig.instance.okHttpClient = network.newBuilder().eventListener(object : EventListener() {
            fun part(call: Call) = call.request().url.encodedPath.endsWith("part.mp4")
            // The first part.mp4 call takes held from 2 to 1 and then waits inside callStart. The
            // test's countDown at 602 takes it to 0 and lets that call go on. Later calls count
            // down at 0, stay at 0 and pass straight through await.
            override fun callStart(call: Call) = if (part(call)) held.run { countDown(); await() } else Unit
            override fun callEnd(call: Call) = if (part(call)) ended.countDown() else Unit
            override fun callFailed(call: Call, ioe: IOException) = if (part(call)) ended.countDown() else Unit
        }).addNetworkInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // Every read from the body sleeps 10 ms, with the content type and length kept. This
            // keeps the download slow enough to pause part way.
            val body = response.body!!
            val slow = object : ForwardingSource(body.source()) {
                override fun read(sink: Buffer, byteCount: Long): Long = super.read(sink, byteCount).also { Thread.sleep(10) }
            }
            response.newBuilder().body(slow.buffer().asResponseBody(body.contentType(), body.contentLength())).build()
        }.build()
        queue("part", media + "part.mp4")
        val part = File(downloader.downloadDir, "part.mp4")
        val page = tab.childFragmentManager.fragments.filterIsInstance<DownloadingFragment>().single()
        val list = (page.binding as FragmentDownloadingBinding).recyclerView
        // Lays the list out, then returns the row whose bound DownloadTask is part with the given
        // status, or null if there is none.
        fun row(status: Int): View? {
            layOut(list)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { (list.getChildViewHolder(it) as BindingAdapter.BindingViewHolder).d<DownloadTask>().let { t -> t.fileId == "part" && t.status == status } }
        }
        // Paused while it still connects: the call never gets to write, and the task resumes from its row.
        waitUntil("the download connecting") { held.count == 1L && row(2) != null }
        // held.count of 1 means the call is parked in callStart, so the pause lands before any
        // byte is written.
        row(2)!!.findViewById<View>(R.id.btnAction).performClick()
        waitUntil("the pause stored") { stored("part")?.status == 3 }
        held.countDown()
        // Once released, the paused call ends without writing, which the zero file length
        // confirms.
        waitUntil("the held call to end") { ended.count == 0L }
        assertEquals(0L, part.length())
        assertEquals(3, stored("part")!!.status)
        waitUntil("the paused row") { row(3) != null }
        row(3)!!.findViewById<View>(R.id.btnAction).performClick()
        waitUntil("the download running") { part.length() > 0 && row(2) != null }
        // This second pause lands mid-transfer, after the file has started to grow.
        row(2)!!.findViewById<View>(R.id.btnAction).performClick()
        waitUntil("the pause stored") { stored("part")?.status == 3 }
        // The length is read once the pause has settled, then again a second later; equal values
        // show the download has stopped.
        Thread.sleep(300)
        idle()
        val paused = part.length()
        Thread.sleep(1000)
        idle()
        assertEquals(paused, part.length())
        assertEquals(3, stored("part")!!.status)
        assertTrue(paused < whole.size)

        // Resumed, it goes on from its part to the whole file.
        ApiConfig.instance.okHttpClient = network
        waitUntil("the paused row") { row(3) != null }
        row(3)!!.findViewById<View>(R.id.btnAction).performClick()
        waitUntil("the resumed download to finish") { stored("part")?.status == 4 }
        // A byte-for-byte match with the whole copy shows the download went on from the existing
        // part.
        assertArrayEquals(whole, part.readBytes())
        // Resuming part leaves the failed task where it was.
        assertEquals(3, stored("bad")!!.status)

        // Every unfinished download deleted: with nothing downloading the page shows its empty state, not an error's Retry.
        (page.binding as FragmentDownloadingBinding).imageView2.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionText).performClick()
        waitUntil("the empty downloading page") { (page.binding as FragmentDownloadingBinding).refreshLayout.stateLayout.status == Status.EMPTY }
        // An empty state shows no Retry button, unlike an error state.
        assertNull(page.view!!.findViewById(R.id.btRetry))
    }

    companion object {
        /**
         * One interstitial unit and one reward unit named reward_download; setup stores this
         * string base64 encoded without line wraps.
         */
        const val AD_CONFIG = """{"cacheTime":60,"clickLimit":10,"insertAds":[{"ids":["ca-app-pub-test/insert"],"name":"insert_nav_tab4","type":"insert"}],"nativeAds":[],"openAds":[],"rInsertAds":[],"rewardAds":[{"ids":["ca-app-pub-test/reward"],"name":"reward_download","type":"reward"}],"bannerAds":[]}"""
    }
}
