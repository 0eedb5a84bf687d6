package app.core

import android.media.SoundPool
import androidx.activity.ImmLeaksCleaner
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.ViewModelLazy
import androidx.room.TriggerBasedInvalidationTracker
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import app.download.DownloadRepository
import app.fileopen.MediaRepository2
import app.model2.CountryInfo
import app.settings.UserPrefs
import app.ui.IconInfo
import app.ui.PushMessages
import app.net.AppContext
import com.blankj.utilcode.util.n_2
import com.bumptech.glide.d_2
import com.norletor.video.shorts.adapter.DailyWithdrawalCardAdapter
import com.norletor.video.shorts.repo.RegionChecker
import com.norletor.video.shorts.room.AppDatabase
import java.util.Locale
import jb.LazySupport
import s5.ComponentApp
import u6.SharedComponent
import app.strings.StringDecoder

// Supplies the value selected by [kind] each time it is invoked.
class ServiceProvider(
    val kind: Int,
) : () -> Any? {
    /**
     * Constructor kinds, such as 1, 2, 21 and 27, build a new instance on every invoke.
     */
    override operator fun invoke(): Any? =
        when (kind) {
            // A restricted region yields 6, and any other region yields 3.
            0 -> if (UserPrefs.instance.isRestrictedRegion()) 6 else 3
            1 -> RegionChecker()
            2 -> DailyWithdrawalCardAdapter()
            3 -> AppDatabase.getDatabase(AppContext.context).getTagDao()
            4 -> d_2.g()
            5 -> {
                val abcIdx2 = UserPrefs.instance.getAbcIdx2()
                // Any index other than 1 or 2, including 0, yields 10.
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
                    // Entries whose platform ends in "_v" are dropped, and entries with an empty
                    // country are kept.
                    messages.filter { item ->
                        if (item.platform.endsWith("_v")) return@filter false
                        if (item.country.isEmpty()) return@filter true
                        // The string is trimmed only at its ends before it is split, so "US, GB"
                        // gives "US" and " GB", and "GB" does not match " GB".
                        item.country.trim().uppercase().split(",").contains(Locale.getDefault().country.uppercase())
                    }
                }
            }
            7 -> {
                val messages = PushMessages.loadMessages()
                // A null message list yields null, not an empty result.
                messages?.find { item ->
                    if (!item.platform.endsWith("_v")) return@find false
                    if (item.country.isEmpty()) return@find true
                    // This is a substring test, not a list test, so "AUS" contains "US".
                    item.country.trim().uppercase().contains(Locale.getDefault().country.uppercase())
                }
            }
            8 -> {
                val app = ComponentApp.getInstance()
                app.ensureActive()
                app.components.get(SharedComponent::class.java).getDefault()
            }
            9 -> ImmLeaksCleaner.a()
            10 -> ActivityResultRegistry.a()
            11 -> ViewModelLazy.a()
            12 -> TriggerBasedInvalidationTracker.d()
            13 -> TriggerBasedInvalidationTracker.a()
            14 -> TriggerBasedInvalidationTracker.f()
            15 -> TriggerBasedInvalidationTracker.e()
            16 -> TriggerBasedInvalidationTracker.b()
            17 -> SavedStateRegistryImpl.b()
            18 -> FrameworkSQLiteDatabase.h()
            19 -> FrameworkSQLiteDatabase.d()
            20 -> Unit
            21 -> SoundPool.Builder().build()
            22 -> IconInfo.entries.map { it.activeAliasName }
            23 -> n_2(StringDecoder.decode(-8396611179457L), StringDecoder.decode(-8435265885121L), 2)
            24 -> n_2(StringDecoder.decode(-8473920590785L), StringDecoder.decode(-8495395427265L), 4)
            25 -> LazySupport.of(ValueFactory(9))
            26 ->
                DownloadRepository(
                    AppDatabase.getDatabase(AppContext.getApp()).getRecordDao(),
                )
            27 -> MediaRepository2(AppContext.getApp())
            28 -> d_2.g()
            else -> MediaRepository2(AppContext.getApp())
        }
}
