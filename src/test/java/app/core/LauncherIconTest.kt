/*
 * Opens the skin screen from the Me tab, taps icon cells and asks the package manager for each
 * launcher alias's enabled state. PremiumSteps.reset runs before and after each test, so state
 * does not pass between tests.
 */
package app.core

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.core.PremiumSteps.openMe
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ActivitySkinBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 20: the skin screen switches the launcher icon: exactly the chosen activity-alias stays enabled. */
@RunWith(RobolectricTestRunner::class)
class LauncherIconTest {
    /**
     * These are the full alias names, in the same order as the cells of the icon list.
     */
    private val aliases = listOf("IconDefault", "IconCal1", "IconCal2", "IconCal3").map { "com.norletor.video.shorts.$it" }

    @Before
    fun setUp() {
        startServer()
        PremiumSteps.reset()
    }

    @After
    fun tearDown() = PremiumSteps.reset()

    @Test
    fun pickingAnIconEnablesOnlyItsAlias() {
        val (main, me) = openMe()
        me.linearLayout2.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SkinSelectActivity::class.java.name, next.component?.className)
        val skin = open(SkinSelectActivity::class.java, next)
        val list = (skin.binding as ActivitySkinBinding).iconList
        layOut(list)
        assertEquals(aliases.size, list.adapter!!.itemCount)

        fun pick(index: Int) {
            list.getChildAt(index).findViewById<View>(R.id.item).performClick()
            idle()
            val pm = skin.packageManager
            // The expected list has ENABLED only at the picked index and DISABLED everywhere else.
            // Comparing whole lists fails if any other alias stays enabled.
            assertEquals(aliases.map { if (it == aliases[index]) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED },
                aliases.map { pm.getComponentEnabledSetting(ComponentName(skin.packageName, it)) })
        }
        pick(2)
        // Picking 0 after 2 checks that the alias enabled before is switched off again.
        pick(0) // back to the default icon
    }
}
