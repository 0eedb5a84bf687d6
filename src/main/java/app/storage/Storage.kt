/*
 * Holds the process-wide codec, which can be replaced at runtime, and the default MMKV instance,
 * which is created on first access of Storage.
 */
package app.storage

import com.tencent.mmkv.MMKV

object Storage {
    var codec: GlobalConfigHolder = DefaultObjectCodec.instance
    val defaultMmkv: MMKV = MMKV.defaultMMKV()
}
