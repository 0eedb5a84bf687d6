package app.fileopen

import app.settings.UserPrefs
import com.norletor.video.shorts.room.AppDatabase
import org.robolectric.RuntimeEnvironment

/**
 * The P2 tests' shared steps. The app's one Room database, UserPrefs' cached values and the Facebook
 * facade's flags are process-wide and outlive a test, so each test starts with empty tables and leaves
 * the settings it touched as a fresh install has them.
 */
object P2TestData {
    fun clear() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        Thread { db.clearAllTables() }.apply { start() }.join()
    }

    fun reset() {
        clear()
        UserPrefs.abcIdx = null
        UserPrefs.openType = 1
        UserPrefs.appOpenCount = 0
        UserPrefs.isGoSpecialOnce = false
        com.facebook.c0_2.p.set(false) // the splash marks the SDK initialized; a next test's Application starts anew
    }
}

/** The value a Room LiveData gives once observed (the main looper runs meanwhile). */
fun <T> androidx.lifecycle.LiveData<T>.awaitValue(): T {
    var value: T? = null
    val observer = androidx.lifecycle.Observer<T> { value = it }
    observeForever(observer)
    app.AppTestSupport.waitUntil("a value of the query") { value != null }
    removeObserver(observer)
    return value!!
}
