package app.model

import android.content.SharedPreferences
import java.util.ArrayDeque

/**
 * A queue of strings kept in SharedPreferences under key: the entries, each followed by separator,
 * are written as one string (i_2 kind 26 writes it out while holding the lock on queue).
 */
class PrefsStringQueue(val prefs: SharedPreferences, val key: String, val separator: String) {
    val queue: ArrayDeque<String> = ArrayDeque()
}
