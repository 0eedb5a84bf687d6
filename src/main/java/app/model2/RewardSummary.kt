package app.model2

import c.t.e.Helper
import app.settings.AppWallet
import app.settings.SettingsStore
import app.settings.TaskProgressStore
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Defaults read the settings, wallet and task stores whenever an instance is built. paperCount
 * throws if paperCoinLive holds no value yet.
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
    override fun toString(): String {
        return "DQ(adCount=$adCount, adValue=$adValue, paperCount=$paperCount, coinCount=$coinCount, is010Finish=$is010Finish, taskFinishState=$taskFinishState, coins=$coins, papers=$papers)"
    }

    /**
     * encodeDefaults puts every field in the JSON before Helper.comp gets it.
     */
    fun toJsonString(): String = Helper.comp(json.encodeToString(serializer(), this))

    companion object {
        private val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }

        // Built once when the companion loads, so it keeps the store values of that moment. Its
        // lists are mutable and shared by every user of EMPTY.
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
