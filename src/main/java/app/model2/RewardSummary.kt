/*
 * Holds a snapshot of reward state: ad settings, coin and paper balances, task progress and two
 * lists of ValueInfo, most of them defaulted from global stores when an instance is made.
 * toJsonString encodes it with the companion's Json and passes the text through Helper.comp. The
 * bit-mask constructor and typeSerializers back a serializer that fills only the elements it read.
 */
package app.model2

import c.t.e.Helper
import app.settings.AppWallet
import app.settings.SettingsStore
import app.settings.TaskProgressStore
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Default arguments are evaluated on every construction that uses them, so the values come from
 * SettingsStore, AppWallet and TaskProgressStore at that moment; paperCount throws if
 * paperCoinLive holds no value yet.
 */
@Serializable
data class RewardSummary(
    val adCount: Int = SettingsStore.retryLimit,
    val adValue: Double = SettingsStore.timeoutRatio,
    val paperCount: Int = AppWallet.paperCoinLive.value!!,
    val coinCount: Int = AppWallet.instance.getValue(),
    val is010Finish: Boolean = false,
    val taskFinishState: String = "${TaskProgressStore.withSignCount2}|${TaskProgressStore.withSignRequires2}",
    val coins: MutableList<ValueInfo> = mutableListOf(),
    val papers: MutableList<ValueInfo> = mutableListOf(),
) {
    // Used by AdSettingsSerializer: bit i of seen is set for each element read, the others keep their defaults.
    constructor(
        seen: Int, adCount: Int, adValue: Double, paperCount: Int, coinCount: Int, is010Finish: Boolean,
        taskFinishState: String?, coins: MutableList<ValueInfo>?, papers: MutableList<ValueInfo>?
    ) : this(
        if (seen and 0x01 != 0) adCount else SettingsStore.retryLimit,
        if (seen and 0x02 != 0) adValue else SettingsStore.timeoutRatio,
        if (seen and 0x04 != 0) paperCount else AppWallet.paperCoinLive.value!!,
        if (seen and 0x08 != 0) coinCount else AppWallet.instance.getValue(),
        if (seen and 0x10 != 0) is010Finish else false,
        if (seen and 0x20 != 0) taskFinishState!! else "${TaskProgressStore.withSignCount2}|${TaskProgressStore.withSignRequires2}",
        if (seen and 0x40 != 0) coins!! else mutableListOf(),
        if (seen and 0x80 != 0) papers!! else mutableListOf(),
    )

    override fun toString(): String {
        return "DQ(adCount=$adCount, adValue=$adValue, paperCount=$paperCount, coinCount=$coinCount, is010Finish=$is010Finish, taskFinishState=$taskFinishState, coins=$coins, papers=$papers)"
    }

    /**
     * Because the companion Json has encodeDefaults set, fields equal to their defaults are still
     * written before the text goes to Helper.comp.
     */
    fun toJsonString(): String = Helper.comp(json.encodeToString(serializer(), this))

    companion object {
        // One per element, in AdSettingsSerializer's order; slots 6 and 7 (coins, papers) are built on first use.
        @JvmField
        val typeSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazyOf(Int.serializer()), lazyOf(Double.serializer()), lazyOf(Int.serializer()),
            lazyOf(Int.serializer()), lazyOf(Boolean.serializer()), lazyOf(String.serializer()),
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ValueInfoSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ValueInfoSerializer) }
        )

        // With ignoreUnknownKeys, unknown keys in the input are skipped instead of causing a
        // failure.
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }

        // EMPTY is created once, when the companion initialises, so its counts and task state are
        // whatever the stores held at that time; each list holds two fixed entries.
        val EMPTY = RewardSummary(
            coins = mutableListOf(
                ValueInfo(50, 500000),
                ValueInfo(100, 1000000),
            ),
            papers = mutableListOf(
                ValueInfo(50, 1000000),
                ValueInfo(100, 2000000),
            )
        )
    }
}
