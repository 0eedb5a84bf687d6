package app.serialization

import app.storage.Storage
import com.tencent.mmkv.MMKV

/**
 * Reads and writes one setting in an MMKV store by its Java type: the plain types MMKV keeps
 * natively, any other type as bytes through Storage.codec. A key never written reads as the
 * default.
 */
object BuiltinSerializers {

    fun decode(mmkv: MMKV, type: Class<*>, key: String, default: Any?): Any? {
        if (!mmkv.containsKey(key)) return default
        return when (type) {
            java.lang.Boolean::class.java, java.lang.Boolean.TYPE ->
                mmkv.decodeBool(key, default as? Boolean ?: false)
            java.lang.Integer::class.java, java.lang.Integer.TYPE ->
                mmkv.decodeInt(key, default as? Int ?: 0)
            java.lang.Long::class.java, java.lang.Long.TYPE ->
                mmkv.decodeLong(key, default as? Long ?: 0L)
            java.lang.Float::class.java, java.lang.Float.TYPE ->
                mmkv.decodeFloat(key, default as? Float ?: 0f)
            java.lang.Double::class.java, java.lang.Double.TYPE ->
                mmkv.decodeDouble(key, default as? Double ?: 0.0)
            String::class.java -> mmkv.decodeString(key, default as String?)
            ByteArray::class.java -> mmkv.decodeBytes(key, default as ByteArray?)
            else -> {
                val bytes = mmkv.decodeBytes(key) ?: return default
                // Bytes the codec cannot read back (e.g. written by an older shape of the class)
                // give the default instead of failing the read.
                try {
                    Storage.codec.deserialize(key, type, bytes) ?: default
                } catch (e: Exception) {
                    default
                }
            }
        }
    }

    /** A null value removes the key, so the next read gives the default again. */
    fun encode(mmkv: MMKV, entry: Pair<String, Any?>) {
        val (key, value) = entry
        when (value) {
            null -> mmkv.removeValueForKey(key)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            else -> mmkv.encode(key, Storage.codec.serialize(key, value.javaClass, value))
        }
    }
}
