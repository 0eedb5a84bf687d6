/*
 * Converts DailyStats to and from a structure of five elements. The day d and the unlock time t
 * are required; progress p, base b and the finish flag f are optional. Decoding gathers the
 * elements into locals and a bit mask, checks the required bits after endStructure, then fills in
 * any missing optional values. A missing progress is built from a random draw, and a missing base
 * is derived from the final progress, so the progress step must run first. Encoding always writes
 * d and t and writes each optional element under its own condition.
 */
package app.model2

import kotlin.random.Random
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DailyDataSerializer : GeneratedSerializer<DailyStats> {
    override val descriptor: SerialDescriptor
    
    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("g.DailyData", this, 5)
        // The order of the elements fixes their bit positions: d is 1, p is 2, b is 4, f is 8 and
        // t is 16.
        pluginGeneratedSerialDescriptor.addElement("d", false)
        pluginGeneratedSerialDescriptor.addElement("p", true)
        pluginGeneratedSerialDescriptor.addElement("b", true)
        pluginGeneratedSerialDescriptor.addElement("f", true)
        pluginGeneratedSerialDescriptor.addElement("t", false)
        descriptor = pluginGeneratedSerialDescriptor
    }
    
    /**
     * These serializers follow the element order: Int, Double, Double, Boolean, Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Double.serializer(),
        Double.serializer(),
        Boolean.serializer(),
        Long.serializer()
    )
    
    override fun deserialize(decoder: Decoder): DailyStats {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // bit n is set once element n has been read
        var seen = 0
        var dayIn = 0
        var progress = 0.0
        var base = 0.0
        var isFinish = false
        var unlockTime = 0L
        if (compositeDecoder.decodeSequentially()) {
            dayIn = compositeDecoder.decodeIntElement(descriptor, 0)
            progress = compositeDecoder.decodeDoubleElement(descriptor, 1)
            base = compositeDecoder.decodeDoubleElement(descriptor, 2)
            isFinish = compositeDecoder.decodeBooleanElement(descriptor, 3)
            unlockTime = compositeDecoder.decodeLongElement(descriptor, 4)
            // 31 sets bits 0 to 4, meaning all five elements were read.
            seen = 31
        } else {
            var reading = true
            while (reading) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1 -> reading = false
                    0 -> {
                        dayIn = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        progress = compositeDecoder.decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        base = compositeDecoder.decodeDoubleElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        isFinish = compositeDecoder.decodeBooleanElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        unlockTime = compositeDecoder.decodeLongElement(descriptor, 4)
                        seen = seen or 16
                    }
                    else -> {
                        throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // 17 is bits 0 and 4, the required d and t. For example, a mask of 1 (only d read) gives 1
        // here, which differs from 17, so the missing-field error is thrown.
        if (17 != (seen and 17)) {
            throwMissingFieldException(seen, 17, descriptor)
        }
        
        if ((seen and 2) == 0) {
           // Draws a value in the range [50.0, 70.0) and passes it through d_2.c before storing it
           // as progress.
           val randomD= Random.Default.nextDouble(50.00, 70.00)
            progress = com.bumptech.glide.d_2.c(randomD)
        }
        if ((seen and 4) == 0) {
            // This uses the progress settled above, whether it was read or drawn at random. For
            // example, a progress of 60.0 passes 40.0 to d_2.c.
            base = com.bumptech.glide.d_2.c(100 - progress)
        }
        
        if ((seen and 8) == 0) {
            isFinish = false
        }
        return app.model2.DailyStats(dayIn, progress, base, isFinish, unlockTime)
    }
    
    override fun serialize(encoder: Encoder, value: DailyStats) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeIntElement(descriptor, 0, value.dayIn)
        if (beginStructure.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.progress.compareTo(com.bumptech.glide.d_2.c(
                Random.Default.nextDouble(50.00, 70.00)
            )) != 0
        ) {
            beginStructure.encodeDoubleElement(descriptor, 1, value.progress)
        }
        if (beginStructure.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.base.compareTo(com.bumptech.glide.d_2.c(
                100 - value.progress
            )) != 0
        ) {
            beginStructure.encodeDoubleElement(descriptor, 2, value.base)
        }
        // f is written only when defaults are requested or when it is true. A false flag is
        // usually left out and decodes back to false through the default step.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.isFinish) {
            beginStructure.encodeBooleanElement(
                descriptor,
                3,
                value.isFinish
            )
        }
        // t is required, so it is always written, just as d is at the start.
        beginStructure.encodeLongElement(descriptor, 4, value.unlockTime)
        beginStructure.endStructure(descriptor)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
