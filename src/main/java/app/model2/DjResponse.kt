/*
 * A generic response wrapper holding a message, an integer code, a timestamp and an optional
 * payload of type Data, with a hand-built five-element descriptor in its companion.
 */
package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * When currTime is omitted it defaults to the text form of time, so time = 42 gives currTime "42";
 * an explicit null stays null.
 */
@Serializable
public data class DjResponse<Data>(
    val msg: String,
    val code: Int,
    val time: Long,
    val currTime: String? = time.toString(),
    val data: Data? = null
) {
    override fun toString(): String {
        return "DJ(msg=$msg, code=$code, time=$time, currTime=$currTime, data=$data)"
    }

    @OptIn(InternalSerializationApi::class)
    public companion object {
        // msg, code and time are required; currTime and data are optional
        @JvmField
        val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DJ", null, 5).apply {
            addElement("msg", false)
            addElement("code", false)
            addElement("time", false)
            addElement("currTime", true)
            addElement("data", true)
        }
    }
}
