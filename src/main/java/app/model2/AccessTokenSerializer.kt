/*
 * Converts a BeanWrapper to and from a structure of three elements: bean, accessTime and
 * verifyKey. Every element is optional. Decoding gathers whatever elements arrive into locals and
 * marks each one in a bit mask. After endStructure it fills each gap with a default, and the
 * verifyKey default is built from the accessTime settled just before it, so those two default
 * steps must stay in that order. Encoding writes an element when the format asks for defaults or
 * when the value differs from its default expression.
 */
package app.model2

import c.t.e.Helper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object AccessTokenSerializer : GeneratedSerializer<BeanWrapper> {
  override val descriptor: SerialDescriptor

  init {
    // Each of the three elements is added as optional (true), so input may omit any of them. Their
    // indices 0, 1 and 2 must match the indices used in deserialize and serialize.
    val generatedDescriptor = PluginGeneratedSerialDescriptor("g.DU", this, 3)
    generatedDescriptor.addElement("bean", true)
    generatedDescriptor.addElement("accessTime", true)
    generatedDescriptor.addElement("verifyKey", true)
    descriptor = generatedDescriptor
  }

  override fun childSerializers() : Array<KSerializer<*>> {
    // The order follows the element indices: BeanSerializer2 for 0, Long for 1 and String for 2.
    return arrayOf<KSerializer<*>>(app.model2.BeanSerializer2,
        Long.serializer(), String.serializer())
  }

  override fun deserialize(decoder: Decoder) : BeanWrapper {
    val beginStructure = decoder.beginStructure(descriptor)
    var bean : DeviceBean? = null
    var verifyKey : String? = null
    var accessTime = 0L
    // bit n is set once element n has been read
    var seen = 0
    // Sequential decoding supplies all three elements in order, so the mask is set to 7 (bits 0, 1
    // and 2) in one step.
    if (beginStructure.decodeSequentially()) {
      bean = beginStructure.decodeSerializableElement(descriptor, 0, BeanSerializer2, null) as DeviceBean
      accessTime = beginStructure.decodeLongElement(descriptor, 1)
      verifyKey = beginStructure.decodeStringElement(descriptor, 2)
      seen = 7
    } else {
      var reading = true
      while (reading) {
        when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
          -1 -> reading = false
          0 -> {
            // The earlier bean is passed in so that a repeated key can merge into it rather than
            // start from null.
            bean = beginStructure.decodeSerializableElement(descriptor, 0, BeanSerializer2, bean) as DeviceBean
            seen = seen or 1
          }
          1 -> {

            accessTime = beginStructure.decodeLongElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            verifyKey = beginStructure.decodeStringElement(descriptor, 2)
            seen = seen or 4
          }
          else -> throw UnknownFieldException(decodeElementIndex)
        }
      }
    }
    beginStructure.endStructure(descriptor)
    // all elements are optional: missing ones take their defaults
    if ((seen and 1) == 0) {
      bean = DeviceBean()
    }
    if ((seen and 2) == 0) {
      accessTime = System.currentTimeMillis()
    }
    // This runs after the accessTime default. If both elements are missing, verifyKey is derived
    // from the same clock value that was just stored in accessTime.
    if ((seen and 4) == 0) {
      verifyKey = Helper.de("com.norletor.video.shortsG_Drama13" + accessTime)
    }

    return BeanWrapper(bean!!,accessTime,verifyKey!!)
  }

  override fun serialize(encoder: Encoder, value: BeanWrapper) {
    val beginStructure = encoder.beginStructure(descriptor)
    // Element 0 is left out only when the format does not encode defaults and the bean equals a
    // fresh DeviceBean().
    if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.bean != DeviceBean()) {
      beginStructure.encodeSerializableElement(
          descriptor,
          0,
          BeanSerializer2,
          value.bean
      )
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.accessTime != System.currentTimeMillis()) {
      beginStructure.encodeLongElement(
          descriptor,
          1,
          value.accessTime
      )
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.verifyKey != Helper.de("com.norletor.video.shortsG_Drama13"+value.accessTime)) {
      beginStructure.encodeStringElement(
          descriptor,
          2,
          value.verifyKey
      )
    }
    beginStructure.endStructure(descriptor)
  }

  override fun typeParametersSerializers() : Array<KSerializer<*>> {
    return emptyArray()
  }
}
