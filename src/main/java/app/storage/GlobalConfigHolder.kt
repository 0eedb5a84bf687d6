package app.storage

import com.tencent.mmkv.MMKV

/**
 * What Storage.codec does for the MMKV-backed settings: turn a value that MMKV cannot keep natively
 * into bytes and back, and open the store an annotated settings object names.
 */
interface GlobalConfigHolder {
    fun serialize(name: String, clazz: Class<*>, o: Any?): ByteArray

    fun deserialize(name: String, type: Class<*>, bs: ByteArray): Any?

    fun openMmkv(mmapID: String, mode: Int, cryptKey: String?): MMKV
}
