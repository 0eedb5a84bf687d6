/*
 * Implements many single-method interfaces in one class, and the constructor's kind picks the
 * branch inside apply, create and getInterpolation, while a, onApplyWindowInsets and onComplete
 * behave the same for every kind. Most branches pass their one argument to a static method, some
 * of them reached by name through hidden. onComplete handles a remote-config Boolean task: it
 * collects every key from the active and default caches, then copies selected keys into the
 * settings stores and RemoteConfigHolder, preferring active values over defaults.
 */
package app.core

import android.view.View
import androidx.arch.core.util.Function
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import callbacks.ValueCallback
import callbacks.ValueHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.components.ComponentFactory
import configcache.ConfigParamHandler
import configvalue.ConfigValue
import app.log.AppLog
import org.json.JSONException
import com.google.firebase.components.ComponentContainer as ComponentLookup
import remoteconfig.RemoteConfigHolder
import store.AdSettings
import store.AppSettings
import store.ContactSettings
import store.TaskSettings
import java.util.HashMap
import java.util.HashSet

/** Several small callbacks sharing one class; [kind] selects which behaviour runs. */
class SwitchCallbacks(val kind: Int) :
    ValueCallback, ValueHandler, OnApplyWindowInsetsListener, ComponentFactory<Any>, OnCompleteListener<Boolean>,
    Interpolator, Function<Any?, Any?>, com.applovin.impl.k3.a {

    /**
     * Ignores kind. The argument must be a Long or the cast throws, and the reflective lookup
     * needs a method declared with a boxed Long parameter.
     */
    override fun a(o: Any?): Any? = hidden(com.applovin.impl.m3::class.java, "a", java.lang.Long::class.java, o as Long)

    /**
     * Kinds 17 and 19 to 28 each select one static call, and every other kind, including 18 and 0,
     * falls to D. The argument must be a v4_2 or the cast throws ClassCastException.
     */
    override fun apply(u: Any?): Any? = when (kind) {
        19 -> com.applovin.impl.q2_2.u(u as com.applovin.impl.v4_2)
        20 -> com.applovin.impl.q2_2.y(u as com.applovin.impl.v4_2)
        21 -> com.applovin.impl.q2_2.x(u as com.applovin.impl.v4_2)
        22 -> com.applovin.impl.q2_2.v(u as com.applovin.impl.v4_2)
        23 -> com.applovin.impl.q2_2.w(u as com.applovin.impl.v4_2)
        24 -> com.applovin.impl.sdk.ad.b_2.H(u as com.applovin.impl.v4_2)
        25 -> com.applovin.impl.sdk.ad.b_2.I(u as com.applovin.impl.v4_2)
        26 -> com.applovin.impl.sdk.ad.b_2.u(u as com.applovin.impl.v4_2)
        27 -> com.applovin.impl.sdk.ad.b_2.y(u as com.applovin.impl.v4_2)
        28 -> com.applovin.impl.sdk.ad.b_2.G(u as com.applovin.impl.v4_2)
        17 -> com.applovin.impl.a3_2.h(u as com.applovin.impl.v4_2)
        else -> com.applovin.impl.sdk.ad.b_2.D(u as com.applovin.impl.v4_2)
    }

    /**
     * Kinds 3 to 6 map to ExecutorsRegistrar lambdas numbered one higher ($4 to $7), and any other
     * kind uses TransportRegistrar's $0. A null result from the lambda throws at the !! operator.
     */
    override fun create(a0: ComponentLookup): Any = when (kind) {
        5 -> hidden(ExecutorsRegistrar::class.java, "lambda\$getComponents\$6", ComponentLookup::class.java, a0)!!
        4 -> hidden(ExecutorsRegistrar::class.java, "lambda\$getComponents\$5", ComponentLookup::class.java, a0)!!
        3 -> hidden(ExecutorsRegistrar::class.java, "lambda\$getComponents\$4", ComponentLookup::class.java, a0)!!
        6 -> hidden(ExecutorsRegistrar::class.java, "lambda\$getComponents\$7", ComponentLookup::class.java, a0)!!
        else -> hidden(TransportRegistrar::class.java, "lambda\$getComponents\$0", ComponentLookup::class.java, a0)!!
    }

    /**
     * Float::class.java is the primitive float class, so the lookup matches a float parameter.
     * Kinds 8 to 13 use lambda number kind minus 7 ($1 to $6), and any other kind uses $7.
     */
    override fun getInterpolation(f: Float): Float = when (kind) {
        13 -> hidden(androidx.constraintlayout.core.state.Transition::class.java, "lambda\$getInterpolator\$6", Float::class.java, f) as Float
        12 -> hidden(androidx.constraintlayout.core.state.Transition::class.java, "lambda\$getInterpolator\$5", Float::class.java, f) as Float
        11 -> hidden(androidx.constraintlayout.core.state.Transition::class.java, "lambda\$getInterpolator\$4", Float::class.java, f) as Float
        10 -> hidden(androidx.constraintlayout.core.state.Transition::class.java, "lambda\$getInterpolator\$3", Float::class.java, f) as Float
        9 -> hidden(androidx.constraintlayout.core.state.Transition::class.java, "lambda\$getInterpolator\$2", Float::class.java, f) as Float
        8 -> hidden(androidx.constraintlayout.core.state.Transition::class.java, "lambda\$getInterpolator\$1", Float::class.java, f) as Float
        else -> hidden(androidx.constraintlayout.core.state.Transition::class.java, "lambda\$getInterpolator\$7", Float::class.java, f) as Float
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top padding changes, and it is set to the system-bars top inset. For example, a
        // 24 px status bar gives paddingTop 24 whatever it was before, so repeated dispatches do
        // not add up.
        v.setPaddingRelative(
            v.paddingStart,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
            v.paddingEnd,
            v.paddingBottom
        )
        // Returning the insets unchanged leaves them unconsumed for child views.
        return insets
    }

    override fun onComplete(task: Task<Boolean>) {
        // There are three outcomes: a failure logs only if an exception exists, a success with a
        // null result does nothing, and a success with a result refreshes the stores.
        if (task.isSuccessful) {
            if (task.result != null) {
                AppLog.print(12)
                val remoteConfig = RemoteConfigHolder.config().paramHandler
                // A set is used, so a key present in both caches is processed once.
                val allKeys = HashSet<String>()
                val activeCache = remoteConfig.activeCache
                allKeys.addAll(ConfigParamHandler.keysOf(activeCache))
                val defaultCache = remoteConfig.defaultCache
                allKeys.addAll(ConfigParamHandler.keysOf(defaultCache))

                val values = HashMap<String, ConfigValue>()
                for (key in allKeys) {
                    val value: ConfigValue
                    // Every key maps to ConfigValue(29) whichever branch runs. The branch only
                    // decides whether listeners get the active snapshot, which happens when the
                    // active cache has a string for the key.
                    if (ConfigParamHandler.stringOf(activeCache, key) != null) {
                        remoteConfig.notifyListeners(key, ConfigParamHandler.snapshotOf(activeCache))
                        value = ConfigValue(29)
                    } else {
                        value = if (ConfigParamHandler.stringOf(defaultCache, key) != null) ConfigValue(29) else ConfigValue(29)
                    }
                    values[key] = value
                }

                // An empty key set yields null and skips the loop. values.keys is the same set
                // gathered above.
                val updates = values.keys.takeIf { it.isNotEmpty() }
                if (updates != null) {
                    for (key in updates) {
                        val repo = RemoteConfigHolder.config()
                        repo.stringValue(key)
                        AppLog.trace()
                        // Keys not listed here are skipped, and each listed key overwrites its
                        // store from the current config on every completed fetch.
                        when (key) {
                            "spin_config" -> {
                                AdSettings.spinConfig = repo.stringValue(key)
                            }
                            "acc_fb" -> {
                                ContactSettings.accFacebook = repo.stringValue(key)
                            }
                            "acc_tg" -> {
                                ContactSettings.accTelegram = repo.stringValue(key)
                            }
                            "acc_wa" -> {
                                ContactSettings.accWhatsApp = repo.stringValue(key)
                            }
                            "recommend_pkg" -> {
                                AppSettings.recommendPkg = repo.stringValue(key)
                            }
                            "nt_ref" -> {
                                repo.longValue(key)
                            }
                            "pp_icon" -> {
                                RemoteConfigHolder.ppIcon = repo.stringValue(key)
                            }
                            "wt_pm" -> {
                                // Active values win over defaults; a missing or non-numeric value reads as 0.0.
                                val paramHandler = repo.paramHandler
                                val active = paramHandler.activeCache
                                val activeSnapshot = ConfigParamHandler.snapshotOf(active)
                                val activeValue: Double? = if (activeSnapshot != null) {
                                    try {
                                        // org.json's getDouble also parses numeric strings, so
                                        // "1.5" gives 1.5, while "abc" or a missing key throws
                                        // JSONException and falls through to null.
                                        activeSnapshot.json.getDouble(key)
                                    } catch (e: JSONException) {
                                        null
                                    }
                                } else {
                                    null
                                }
                                val doubleValue: Double
                                if (activeValue != null) {
                                    // Listeners are told only when the active cache supplied the
                                    // value, and a default or 0.0 result notifies nobody. For
                                    // example, if the active cache lacks the key and the default
                                    // holds 2.5, wtPm becomes 2.5.
                                    paramHandler.notifyListeners(key, ConfigParamHandler.snapshotOf(active))
                                    doubleValue = activeValue
                                } else {
                                    val defaultSnapshot = ConfigParamHandler.snapshotOf(paramHandler.defaultCache)
                                    val defaultValue: Double? = if (defaultSnapshot != null) {
                                        try {
                                            defaultSnapshot.json.getDouble(key)
                                        } catch (e: JSONException) {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                    doubleValue = defaultValue ?: 0.0
                                }
                                ContactSettings.wtPm = doubleValue
                            }
                            "ad_config_release" -> {
                                AdSettings.adConfigRelease = repo.stringValue(key)
                            }
                            "ad_config" -> {
                            }
                            "news_url_1" -> {
                                AppSettings.newsUrl1 = repo.stringValue(key)
                            }
                            "news_url_2" -> {
                                AppSettings.newsUrl2 = repo.stringValue(key)
                            }
                            "d0p1_requires" -> {
                                // toInt keeps only the low 32 bits of the Long, so out-of-range
                                // values wrap.
                                val v = repo.longValue(key).toInt()
                                TaskSettings.d0p1Requires = v
                                repo.longValue(key)
                                // d0p1Requires is assigned first, so anything refreshRequirements
                                // reads from it already sees the new value.
                                TaskSettings.refreshRequirements()
                                AppLog.print(14)
                            }
                            "newbie_reward" -> {
                                // Active value first, then the default; only a value matching the true pattern enables it.
                                var enabled = false
                                val paramHandler = repo.paramHandler
                                val active = paramHandler.activeCache
                                val activeText = ConfigParamHandler.stringOf(active, key)
                                // return@check leaves only this labeled run block, which makes it
                                // an early exit once the active value has decided the result.
                                run check@{
                                    if (activeText != null) {
                                        if (ConfigParamHandler.TRUE_PATTERN.matcher(activeText).matches()) {
                                            paramHandler.notifyListeners(key, ConfigParamHandler.snapshotOf(active))
                                            enabled = true
                                            return@check
                                        }
                                        if (ConfigParamHandler.FALSE_PATTERN.matcher(activeText).matches()) {
                                            paramHandler.notifyListeners(key, ConfigParamHandler.snapshotOf(active))
                                            return@check
                                        }
                                    }
                                    // Reached when the active text is null or matches neither
                                    // pattern. For example, active "maybe" with default "true"
                                    // enables the reward, and default values never notify
                                    // listeners.
                                    val defaultText = ConfigParamHandler.stringOf(paramHandler.defaultCache, key)
                                    if (defaultText != null) {
                                        if (!ConfigParamHandler.TRUE_PATTERN.matcher(defaultText).matches()) {
                                            ConfigParamHandler.FALSE_PATTERN.matcher(defaultText).matches()
                                        } else {
                                            enabled = true
                                        }
                                    }
                                }
                                // Assigned on every newbie_reward update, so a key absent from
                                // both caches resets the flag to false.
                                RemoteConfigHolder.newbieReward = enabled
                            }
                        }
                    }
                }
            }
        } else {
            // AppLog.print(12) runs only when the failed task carries a non-null exception.
            task.exception?.let {
                it.message
                AppLog.print(12)
            }
        }
    }

    /** A library's static one-argument helper that it keeps to itself, reached by name. */
    private fun hidden(owner: Class<*>, name: String, type: Class<*>, arg: Any?): Any? =
        owner.getDeclaredMethod(name, type).apply { isAccessible = true }.invoke(null, arg)
}
