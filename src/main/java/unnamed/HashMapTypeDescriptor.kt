package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Fixed serial name "kotlin.collections.HashMap".
 */
class HashMapTypeDescriptor(keyDesc: SerialDescriptor, valueDesc: SerialDescriptor)
    : MapTypeDescriptorBase("kotlin.collections.HashMap", keyDesc, valueDesc)
