package z6

/** R8's name for ClassSerialDescriptorBuilder. */
typealias a_2 = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
