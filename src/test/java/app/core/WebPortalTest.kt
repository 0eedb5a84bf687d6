package app.core

import android.view.View
import android.view.inputmethod.EditorInfo
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.core.PremiumSteps.clickText
import app.core.PremiumSteps.popup
import app.core.PremiumSteps.windowShown
import app.settings.UserPrefs
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.FragmentPortalBinding
import com.norletor.video.shorts.dialog.ConfirmPopup
import com.norletor.video.shorts.dialog.CleanCachePopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 23: the browser tab of the file flavour: shortcuts, search words, addresses, and clearing the web cache. */
@RunWith(RobolectricTestRunner::class)
class WebPortalTest {

    @Before
    fun setUp() {
        startServer()
        PremiumSteps.reset()
        UserPrefs.abcIdx = 2 // the file flavour, which has the browser tab
    }

    @After
    fun tearDown() = PremiumSteps.reset()

    private fun loaded(portal: WebPortalFragment) = shadowOf(portal.webView!!).lastLoadedUrl

    @Test
    fun shortcutsWordsAndAddressesOpenAndTheCacheIsCleared() {
        val main = open(MainActivity::class.java)
        idle()
        val index = main.supportFragmentManager.fragments.indexOfFirst { it is WebPortalFragment }
        main.selectTab(index)
        idle()
        val portal = main.supportFragmentManager.fragments[index] as WebPortalFragment
        val b = portal.binding as FragmentPortalBinding

        layOut(b.recommendList)
        b.recommendList.getChildAt(5).findViewById<View>(R.id.item).performClick() // Google
        assertEquals("https://www.google.com/", loaded(portal))
        assertEquals(View.VISIBLE, b.webViewLayout.visibility)
        main.onBackPressedDispatcher.onBackPressed() // no history: back closes the page
        assertEquals(View.GONE, b.webViewLayout.visibility)

        fun search(text: String) {
            b.topTextInput.setText(text)
            b.topTextInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        fun openSearchBox() {
            assertTrue(b.topBar.isShown) // the portal's search bar, shown again after each page
            b.topBar.performClick()
            assertTrue(b.topTextInput.isShown)
        }
        openSearchBox()
        search("   ") // an empty address is refused: the input stays and nothing loads
        assertEquals(View.VISIBLE, b.inputContainer.visibility)
        assertEquals(View.GONE, b.webViewLayout.visibility)
        b.topTextInput.setText("funny")
        assertTrue(b.clearButton.isShown) // the box's icon clears what is typed
        b.clearButton.performClick()
        assertEquals("", b.topTextInput.text.toString())
        search("funny cats")
        assertEquals("https://www.google.com/search?q=funny%20cats", loaded(portal))
        assertEquals(View.GONE, b.inputContainer.visibility)
        assertTrue(b.searchButton.isShown) // the page bar's refresh
        b.searchButton.performClick()
        assertEquals(1, shadowOf(portal.webView!!).reloadInvocations)
        main.onBackPressedDispatcher.onBackPressed() // the page is left with the system's back
        assertEquals(View.GONE, b.webViewLayout.visibility)

        openSearchBox() // a second search
        search("news.example.org/today")
        assertEquals("https://news.example.org/today", loaded(portal))
        val page = portal.webView
        // the page bar's clean button: the clean-web icon, not a back arrow
        assertTrue(b.backButton.isShown)
        assertEquals(R.drawable.nic_web_clear_cache, shadowOf(b.backButton.drawable).createdFromResId)
        b.backButton.performClick()
        idle()
        clickText(popup<ConfirmPopup>()!!, main.getString(R.string.yes))
        idle()
        assertTrue(popup<CleanCachePopup>() != null)
        waitUntil("the clean-cache animation done") {
            val shown = popup<CleanCachePopup>()
            if (shown != null) windowShown(shown) // (again, once its window has been laid out)
            shown == null
        }
        assertTrue(shadowOf(page!!).wasClearCacheCalled())
        assertTrue(shadowOf(page).didClearCacheIncludeDiskFiles())
        assertEquals(View.GONE, b.webViewLayout.visibility)
    }
}
