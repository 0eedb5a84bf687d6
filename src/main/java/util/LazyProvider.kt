package util

import kotlinx.serialization.json.Json
import pc.h_2

/**
 * A Json made on first use: configure runs on the settings builder (as pc.h_2) and sets its flags.
 */
object LazyProvider {
    @JvmStatic
    fun of(configure: (Any?) -> Any?): Lazy<Json> = lazy { Json { configure(h_2(this)) } }
}
