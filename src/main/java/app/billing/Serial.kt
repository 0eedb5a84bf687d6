/*
 * Gives, on each call, the serial descriptor of the JSON element kind fixed at construction.
 */
package app.billing

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The descriptor of one kind of JSON element, chosen by [type]: 1 primitive, 2 null, 3 literal,
 * 4 object, 5 array.
 */
class Serial(val type: Int) : () -> SerialDescriptor {
    /**
     * Every type outside 1 to 4 falls to the array descriptor, including 5, 0 and negatives.
     */
    override fun invoke(): SerialDescriptor = when (type) {
        1 -> JsonPrimitive.serializer().descriptor
        2 -> JsonNull.serializer().descriptor
        // The literal case builds its own string-kind primitive descriptor under the JsonLiteral
        // serial name instead of taking one from a serializer.
        3 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        4 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
