// Built on the serialization plugin's internal helpers, like a generated serializer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(
    kotlinx.serialization.InternalSerializationApi::class,
    kotlinx.serialization.ExperimentalSerializationApi::class
)

package app.model2

import app.settings.AppWallet
import app.settings.RetryHandler
import app.settings.TaskProgressStore
import app.util.coinRewardOf
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes RewardSummary as eight optional elements. Reading records which elements
 * appeared in a bit mask. Writing leaves out each element whose value equals a default computed at
 * that moment.
 */
object AdSettingsSerializer : GeneratedSerializer<RewardSummary> {
    /**
     * Element order fixes the indices 0 to 7 that the decoder, the mask bits and childSerializers
     * all rely on, so inserting an element shifts all three. The true flag marks each element
     * optional, so input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DQ", this, 8).apply {
        addElement("ac", true)
        addElement("ar", true)
        addElement("pc", true)
        addElement("cc", true)
        addElement("if", true)
        addElement("fs", true)
        addElement("cs", true)
        addElement("ps", true)
    }

    /**
     * Serializers must be returned in descriptor order. Slots 6 and 7 are forced from
     * RewardSummary.typeSerializers, so those entries must not be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RewardSummary.typeSerializers
        return arrayOf<KSerializer<*>>(
            IntSerializer,
            DoubleSerializer,
            IntSerializer,
            IntSerializer,
            BooleanSerializer,
            StringSerializer,
            serializers[6].value as KSerializer<*>,
            serializers[7].value as KSerializer<*>
        )
    }

    /**
     * Sequential mode reads all eight elements in order and sets every bit (255). Otherwise
     * elements arrive in any order until decodeElementIndex returns -1, and index n sets bit 1 shl
     * n. Input holding only ac and cs ends with mask 0x01 or 0x40 = 0x41, and the other locals
     * keep 0, 0.0, false or null.
     */
    override fun deserialize(decoder: Decoder): RewardSummary {
        val dec = decoder.beginStructure(descriptor)
        val rewardTypeSerializers = RewardSummary.typeSerializers
        var adCount = 0
        var adReward = 0.0
        var paperReward = 0
        var coinReward = 0
        var is010Finish = false
        var taskFinishState: String? = null
        var coins: MutableList<ValueInfo>? = null
        var papers: MutableList<ValueInfo>? = null
        var bitField = 0
        if (dec.decodeSequentially()) {
            adCount = dec.decodeIntElement(descriptor, 0)
            adReward = dec.decodeDoubleElement(descriptor, 1)
            paperReward = dec.decodeIntElement(descriptor, 2)
            coinReward = dec.decodeIntElement(descriptor, 3)
            is010Finish = dec.decodeBooleanElement(descriptor, 4)
            taskFinishState = dec.decodeStringElement(descriptor, 5)
            coins = dec.decodeSerializableElement(descriptor, 6, rewardTypeSerializers[6].value as DeserializationStrategy<MutableList<ValueInfo>>)
            papers = dec.decodeSerializableElement(descriptor, 7, rewardTypeSerializers[7].value as DeserializationStrategy<MutableList<ValueInfo>>)
            bitField = 255
        } else {
            var loop = true
            while (loop) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> {
                        adCount = dec.decodeIntElement(descriptor, 0)
                        bitField = bitField or 0x01
                    }

                    1 -> {
                        adReward = dec.decodeDoubleElement(descriptor, 1)
                        bitField = bitField or 0x02
                    }

                    2 -> {
                        paperReward = dec.decodeIntElement(descriptor, 2)
                        bitField = bitField or 0x04
                    }

                    3 -> {
                        coinReward = dec.decodeIntElement(descriptor, 3)
                        bitField = bitField or 0x08
                    }

                    4 -> {
                        is010Finish = dec.decodeBooleanElement(descriptor, 4)
                        bitField = bitField or 0x10
                    }

                    5 -> {
                        taskFinishState = dec.decodeStringElement(descriptor, 5)
                        bitField = bitField or 0x20
                    }

                    6 -> {
                        coins =
                            dec.decodeSerializableElement(descriptor, 6, rewardTypeSerializers[6].value as DeserializationStrategy<MutableList<ValueInfo>>, coins)
                        bitField = bitField or 0x40
                    }

                    7 -> {
                        papers =
                            dec.decodeSerializableElement(descriptor, 7, rewardTypeSerializers[7].value as DeserializationStrategy<MutableList<ValueInfo>>, papers)
                        bitField = bitField or 0x80
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the object before building the result. Absent string and list elements are passed
        // on as null along with the mask.
        dec.endStructure(descriptor)
        return RewardSummary(
            bitField, adCount, adReward, paperReward, coinReward, is010Finish,
            taskFinishState, coins, papers
        )
    }

    /**
     * An element is written when the format asks for defaults, or when its value differs from a
     * default computed now. Because || short-circuits, each default call runs only when defaults
     * are not requested.
     */
    override fun serialize(encoder: Encoder, value: RewardSummary) {
        val enc = encoder.beginStructure(descriptor)
        val rewardTypeSerializers = RewardSummary.typeSerializers

        // The default is whatever RetryHandler.adCount() returns at encode time, so whether the
        // count is written depends on that call's current result.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.adCount != RetryHandler.adCount()) {
            enc.encodeIntElement(descriptor, 0, value.adCount)
        }
        // Double.compareTo gives a total order, so NaN matches a NaN default and -0.0 differs from
        // 0.0, unlike ==.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.adValue.compareTo(RetryHandler.adReward())
            != 0
        ) {
            enc.encodeDoubleElement(descriptor, 1, value.adValue)
        }
        // The !! throws NullPointerException if AppWallet.paperReward() holds no value, but only
        // when defaults are not requested.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.paperCount != AppWallet.paperReward().value!!
        ) {
            enc.encodeIntElement(descriptor, 2, value.paperCount)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.coinCount != coinRewardOf(AppWallet)
        ) {
            enc.encodeIntElement(descriptor, 3, value.coinCount)
        }
        // The default here is false, so the flag is written only when it is true or when defaults
        // are requested.
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.is010Finish) {
            enc.encodeBooleanElement(descriptor, 4, value.is010Finish)
        }
        // The default text is TaskProgressStore's prefix and suffix joined by a bar, so prefix a
        // and suffix b give a|b.
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.taskFinishState != "${TaskProgressStore.finishStatePrefix()}|${TaskProgressStore.finishStateSuffix()}") {
            enc.encodeStringElement(descriptor, 5, value.taskFinishState)
        }
        // Lists compare by contents, so any empty list, not only an ArrayList, counts as the
        // default and is left out.
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.coins != ArrayList<ValueInfo>()) {
            enc.encodeSerializableElement(descriptor, 6, rewardTypeSerializers[6].value as SerializationStrategy<List<ValueInfo>>, value.coins)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.papers != ArrayList<ValueInfo>()) {
            enc.encodeSerializableElement(descriptor, 7, rewardTypeSerializers[7].value as SerializationStrategy<List<ValueInfo>>, value.papers)
        }
        enc.endStructure(descriptor)
    }
}
