package descriptor

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

/** Adds named elements to the class descriptor being built (the block of buildSerialDescriptor). */
class DescriptorBuilder(val builder: ClassSerialDescriptorBuilder) {
    companion object {
        fun addElement(descriptorBuilder: DescriptorBuilder, elementName: String, descriptor: SerialDescriptor) {
            descriptorBuilder.builder.element(elementName, descriptor)
        }
    }
}
