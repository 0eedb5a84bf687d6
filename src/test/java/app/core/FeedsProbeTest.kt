package app.core

import app.AppTestSupport.idle
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedsProbeTest {
    @Test
    fun probe() {
        startServer()
        val main = open(MainActivity::class.java)
        idle()
        fun all(fm: androidx.fragment.app.FragmentManager, d: Int = 0) {
            for (f in fm.fragments) { println("PROBE " + " ".repeat(d) + f.javaClass.simpleName + " " + f.isResumed); all(f.childFragmentManager, d + 2) }
        }
        all(main.supportFragmentManager)
        val tabs = main.supportFragmentManager.fragments.first { it is TabsFragment }
        idle(3000)
        all(main.supportFragmentManager)
        val home = tabs.childFragmentManager.fragments.firstOrNull { it is HomeFragment } as HomeFragment?
        println("PROBE home=" + home)
        if (home != null) {
            try { waitUntil("feed", 10000) { home.adapter.videos.isNotEmpty() } } catch (e: Throwable) { println("PROBE " + e) }
            println("PROBE videos=" + home.adapter.videos.size + " state=" + home.binding.stateLayout)
        }
        val hd = tabs.childFragmentManager.fragments.firstOrNull { it is ShortsHomeFragment }
        println("PROBE hd=" + hd)
    }
}
