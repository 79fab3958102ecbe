package unnamed

/**
 * Fixed serial name "kotlin.collections.HashMap".
 */
class HashMapTypeDescriptor(keyDesc: SerialDescriptor, valueDesc: SerialDescriptor)
    : MapTypeDescriptorBase("kotlin.collections.HashMap", keyDesc, valueDesc)
