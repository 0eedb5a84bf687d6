package app.ui

import app.model2.CountryInfo
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import store.AdSettings

/** The spin entries of the remote config ("spin_config"). */
object PushMessages {
    private val json = Json { ignoreUnknownKeys = true }

    /** Null when nothing was fetched yet or the stored text is not a list of entries. */
    fun loadMessages(): List<CountryInfo>? {
        val text = AdSettings.spinConfig
        if (text.isBlank()) return null
        return try {
            json.decodeFromString(ListSerializer(CountryInfo.serializer()), text)
        } catch (e: Exception) {
            null
        }
    }
}
