/*
 * Acts as a zero-argument factory whose integer kind picks what each call returns: counts tuned by
 * user settings, repositories, adapters and DAOs, push messages filtered by the device country,
 * notification channel settings, or results of private library helpers reached through reflection.
 * Each invocation evaluates its branch again rather than caching the result.
 */
package app.core

import android.media.SoundPool
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.random.Random
import app.download.DownloadRepository
import app.fileopen.MediaRepository2
import app.model2.CountryInfo
import app.settings.UserPrefs
import app.ui.IconInfo
import app.ui.PushMessages
import app.net.AppContext
import com.blankj.utilcode.util.NotificationUtils
import com.bumptech.glide.d_2
import com.norletor.video.shorts.adapter.DailyWithdrawalCardAdapter
import com.norletor.video.shorts.repo.RegionChecker
import com.norletor.video.shorts.room.AppDatabase
import java.util.Locale
import app.util.LazyFactory
import app.config.RemoteConfigManager
import app.strings.StringDecoder

// Supplies the value selected by [kind] each time it is invoked.
class ServiceProvider(
    val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (kind) {
            // Restricted regions get 6, all others 3.
            0 -> if (UserPrefs.instance.isRestrictedRegion()) 6 else 3
            1 -> RegionChecker()
            2 -> DailyWithdrawalCardAdapter()
            3 -> AppDatabase.getDatabase(AppContext.context).getTagDao()
            4 -> d_2.g()
            5 -> {
                val abcIdx2 = UserPrefs.instance.getAbcIdx2()
                // Maps the stored index to a count: 1 gives 3, 2 gives 5, and anything else,
                // including 0 or negative values, gives 10.
                when (abcIdx2) {
                    1 -> 3
                    2 -> 5
                    else -> 10
                }
            }
            6 -> {
                val messages = PushMessages.loadMessages()
                if (messages == null) {
                    emptyList<CountryInfo>()
                } else {
                    // Keeps items whose platform lacks the _v suffix and whose country list is
                    // empty or holds the device country; e.g. country "us, DE" matches a device in
                    // DE.
                    messages.filter { item ->
                        if (item.platform.endsWith("_v")) return@filter false
                        if (item.country.isEmpty()) return@filter true
                        inCountryList(item.country)
                    }
                }
            }
            7 -> {
                val messages = PushMessages.loadMessages()
                // Returns the first _v item for the device country, or null when messages are
                // missing or none matches.
                messages?.find { item ->
                    if (!item.platform.endsWith("_v")) return@find false
                    if (item.country.isEmpty()) return@find true
                    inCountryList(item.country)
                }
            }
            8 -> {
                // The shared remote config instance.
                RemoteConfigManager.getConfig()
            }
            // Invokes the named static method with no arguments; a missing class or method throws
            // from the reflection call rather than returning null.
            9 -> hidden("androidx.activity.ImmLeaksCleaner", "initializeReflectiveFields")
            // A request code from the registry's range: 0x10000 up to Int.MAX_VALUE.
            10 -> Random.nextInt(Int.MAX_VALUE - 0x10000 + 1) + 0x10000
            11 -> CreationExtras.Empty
            12 -> hidden("androidx.room.TriggerBasedInvalidationTracker", "onAllowRefresh\$lambda\$0")
            13 -> hidden("androidx.room.TriggerBasedInvalidationTracker", "refreshInvalidation\$lambda\$7")
            14 -> hidden("androidx.room.TriggerBasedInvalidationTracker", "refreshInvalidation\$lambda\$8")
            15 -> hidden("androidx.room.TriggerBasedInvalidationTracker", "refreshInvalidationAsync\$lambda\$10")
            16 -> hidden("androidx.room.TriggerBasedInvalidationTracker", "refreshInvalidationAsync\$lambda\$11")
            17 -> hidden("androidx.savedstate.internal.SavedStateRegistryImpl", "_init_\$lambda\$0")
            18 -> hidden("androidx.sqlite.db.framework.FrameworkSQLiteDatabase", "getThreadSessionMethod_delegate\$lambda\$7")
            19 -> hidden("androidx.sqlite.db.framework.FrameworkSQLiteDatabase", "beginTransactionMethod_delegate\$lambda\$8")
            20 -> Unit
            21 -> SoundPool.Builder().build()
            22 -> IconInfo.entries.map { it.activeAliasName }
            // Channel id and name come from encoded strings; 2 and 4 are the importance levels
            // passed to the channel config.
            23 -> NotificationUtils.ChannelConfig(StringDecoder.decode(-8396611179457L), StringDecoder.decode(-8435265885121L), 2)
            24 -> NotificationUtils.ChannelConfig(StringDecoder.decode(-8473920590785L), StringDecoder.decode(-8495395427265L), 4)
            // The reflective call of kind 9 is not made here; LazyFactory receives a provider that
            // can make it later.
            25 -> LazyFactory.create(ServiceProvider(9))
            26 ->
                DownloadRepository(
                    AppDatabase.getDatabase(AppContext.getApp()).getRecordDao(),
                )
            27 -> MediaRepository2(AppContext.getApp())
            // Kinds 4 and 28 return the same call, and every unlisted kind falls back to a
            // MediaRepository2 like kind 27.
            28 -> d_2.g()
            else -> MediaRepository2(AppContext.getApp())
        }

    /** Whether the device's country is one of the comma-separated list (spaces around entries ignored). */
    private fun inCountryList(countries: String): Boolean =
        countries.uppercase().split(",").map { it.trim() }.contains(Locale.getDefault().country.uppercase())

    /** A library's no-argument static helper that it keeps to itself, reached by name. */
    private fun hidden(className: String, name: String): Any? =
        Class.forName(className).getDeclaredMethod(name).apply { isAccessible = true }.invoke(null)
}
