/*
 * Keeps a map from com.facebook.appevents.c_2 keys to b0_2 accumulators under the instance lock,
 * creating an accumulator on first use in d, which a uses to file each event from an a0_2 under
 * its key. c sums every accumulator's c size, and b looks a key up without creating one. The
 * second constructor adopts a caller's map and sets a to 2, the only value for which toString
 * prints the map.
 */
package com.bumptech.glide

import app.crash.CrashShield
import com.facebook.appevents.a0_2
import com.facebook.appevents.b0_2
import com.facebook.appevents.l_2
import com.facebook.c0_2
import com.facebook.internal.b_2
import java.util.ArrayList

class f_2 {
    @JvmField
    val a: Int
    @JvmField
    val b: HashMap<Any?, Any?>

    constructor(i: Int) {
        a = i
        when (i) {
            1 -> b = HashMap()
            3 -> {
                b = HashMap()
                HashMap<Any?, Any?>()
            }
            4 -> b = HashMap()
            else -> b = HashMap()
        }
    }

    constructor(b: HashMap<Any?, Any?>, flag: Boolean, list: ArrayList<*>) {
        a = 2
        this.b = b
    }
    
    @Synchronized
    fun a(appEvents: a0_2) {
        appEvents.entrySet().forEach { (key, events) ->
            val accumulator = d(key) ?: return@forEach
            events.forEach { event ->
                accumulator.a(event)
            }
        }
    }
    
    @Synchronized
    fun b(accessTokenAppIdPair: com.facebook.appevents.c_2): b0_2? {
        return b[accessTokenAppIdPair] as b0_2?
    }
    
    @Synchronized
    fun e(): Set<Any?> {
        // This is the map's live key view, so it reflects later additions.
        return b.keys
    }
    
    @Synchronized
    fun c(): Int {
        var count = 0
        b.values.forEach {
            val accumulator = it as b0_2
            val size = synchronized(accumulator) {
                // An ignored or throwing accumulator counts as zero rather than failing the total.
                if (!CrashShield.isIgnored(accumulator)) {
                    try {
                        accumulator.c.size
                    } catch (e: Throwable) {
                        CrashShield.reportCrash(accumulator, e)
                        0
                    }
                } else {
                    0
                }
            }
            count += size
        }
        return count
    }
    
    @Synchronized
    fun d(accessTokenAppIdPair: com.facebook.appevents.c_2): b0_2? {
        var accumulator = b[accessTokenAppIdPair] as b0_2?
        if (accumulator == null) {
            val applicationContext = c0_2.a()
            val identifiers = b_2.a(applicationContext)
            // A new accumulator is built only when b_2.a returns non-null for the context from
            // c0_2.a(); otherwise nothing is stored and null is returned.
            if (identifiers != null) {
                accumulator = b0_2(identifiers, l_2.a(applicationContext))
            }
        }
        
        if (accumulator == null) {
            return null
        }
        b[accessTokenAppIdPair] = accumulator
        
        return accumulator
    }
    
    override fun toString(): String {
        return when (a) {
            2 -> b.toString()
            else -> super.toString()
        }
    }
}
