/*
 * Map descriptor with the serial name kotlin.collections.LinkedHashMap over the given key and
 * value descriptors.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class LinkedHashMapDescriptor(
    keyDesc: SerialDescriptor,
    valueDesc: SerialDescriptor
) : MapDescriptor("kotlin.collections.LinkedHashMap", keyDesc, valueDesc)
