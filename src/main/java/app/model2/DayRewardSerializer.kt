/*
 * Converts DailyData to and from kotlinx.serialization formats under the serial name "g.DT", using
 * four required elements. Encoding writes day, rewardCoin, isSign and isCurrDay in index order.
 * Decoding takes either a sequential path or an index-driven loop, then fills a DailyData made
 * with its no-argument constructor through its property setters. In the loop path a missing
 * element raises a missing-field error instead of leaving a default.
 */
package app.model2

object DayRewardSerializer : kotlinx.serialization.internal.GeneratedSerializer<DailyData> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("g.DT", DayRewardSerializer, 4).apply {
            addElement("day", false)
            addElement("rewardCoin", false)
            addElement("isSign", false)
            addElement("isCurrDay", false)
        }

    /**
     * Array order must match descriptor indexes 0 to 3: two Int serializers, then two Boolean
     * ones.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.IntSerializer,
            kotlinx.serialization.internal.IntSerializer,
            kotlinx.serialization.internal.BooleanSerializer,
            kotlinx.serialization.internal.BooleanSerializer
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: DailyData) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        output.encodeIntElement(descriptor, 0, value.day)
        output.encodeIntElement(descriptor, 1, value.rewardCoin)
        output.encodeBooleanElement(descriptor, 2, value.isSign)
        output.encodeBooleanElement(descriptor, 3, value.isCurrDay)

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): DailyData {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        var bitMask = 0
        var day: Int
        var rewardCoin: Int
        var isSign: Boolean
        var isCurrDay: Boolean

        // A format that reports sequential decoding supplies all four elements in declared order.
        // This path therefore reads them without tracking which were seen and returns early.
        if (input.decodeSequentially()) {
            // 按顺序解码全部字段
            day = input.decodeIntElement(descriptor, 0)
            rewardCoin = input.decodeIntElement(descriptor, 1)
            isSign = input.decodeBooleanElement(descriptor, 2)
            isCurrDay = input.decodeBooleanElement(descriptor, 3)

            input.endStructure(descriptor)
            return DailyData().apply {
                this.day = day
                this.rewardCoin = rewardCoin
                this.isSign = isSign
                this.isCurrDay = isCurrDay
            }
        } else {
            // 需要逐字段解码的情況
            day = 0
            rewardCoin = 0
            isSign = false
            isCurrDay = false

            var index: Int
            do {
                // Each index read sets its own bit. For example, reading only day and isSign gives
                // 0b0101, which is 5.
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        day = input.decodeIntElement(descriptor, 0); bitMask =
                            bitMask or (1 shl 0)
                    }

                    1 -> {
                        rewardCoin = input.decodeIntElement(descriptor, 1); bitMask =
                            bitMask or (1 shl 1)
                    }

                    2 -> {
                        isSign = input.decodeBooleanElement(descriptor, 2); bitMask =
                            bitMask or (1 shl 2)
                    }

                    3 -> {
                        isCurrDay = input.decodeBooleanElement(descriptor, 3); bitMask =
                            bitMask or (1 shl 3)
                    }

                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            } while (true)
        }

        // Reached only from the loop path, because the sequential path ends its structure and
        // returns earlier.
        input.endStructure(descriptor)

        // 檢查是否所有字段都已賦值
        if (bitMask != 0x0F) {
            // A mask of 5 against 0x0F reports rewardCoin and isCurrDay as missing. This call
            // throws MissingFieldException, so the line after it is not reached.
            kotlinx.serialization.internal.throwMissingFieldException(
                bitMask,
                0x0F,
                descriptor
            )
            throw NullPointerException()
        }
        return DailyData().apply {
            this.day = day
            this.rewardCoin = rewardCoin
            this.isSign = isSign
            this.isCurrDay = isCurrDay
        }
    }

    /**
     * DailyData has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers() = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
}
