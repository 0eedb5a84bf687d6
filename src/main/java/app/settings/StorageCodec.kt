package app.settings

import app.storage.DefaultObjectCodec
import app.storage.GlobalConfigHolder
import com.tencent.mmkv.MMKV
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull

/**
 * The codec ShortsApplication installs as Storage.codec (kind 0, the only kind it builds). The
 * settings' objects (RewardSummary, ChestInfoList, DiContainer, ...) are @Serializable, so they are
 * kept as JSON; a class without a serializer goes to DefaultObjectCodec (Parcel or Java
 * serialization).
 */
class StorageCodec(private val kind: Int) : GlobalConfigHolder {

    override fun serialize(name: String, clazz: Class<*>, o: Any?): ByteArray {
        val serializer = serializerOrNull(clazz)
        if (serializer == null || o == null) return DefaultObjectCodec.instance.serialize(name, clazz, o)
        return json.encodeToString(serializer, o).toByteArray(Charsets.UTF_8)
    }

    override fun deserialize(name: String, type: Class<*>, bs: ByteArray): Any? {
        val serializer = serializerOrNull(type) ?: return DefaultObjectCodec.instance.deserialize(name, type, bs)
        return json.decodeFromString(serializer, bs.toString(Charsets.UTF_8))
    }

    override fun openMmkv(mmapID: String, mode: Int, cryptKey: String?): MMKV =
        DefaultObjectCodec.instance.openMmkv(mmapID, mode, cryptKey)

    override fun toString(): String = "StorageCodec(kind=$kind)"

    private companion object {
        // Defaults are written too: several of the classes compute theirs from live settings.
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
