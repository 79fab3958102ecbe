/*
 * Merges kotlinx.serialization's serialization and deserialization strategies into one interface,
 * so a single object both encodes and decodes T through the same descriptor.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

public interface DescriptorSerializer<T> : SerializationStrategy<T>, DeserializationStrategy<T> {

    /**
     * 类型描述符，DescriptorSerializer<T>.descriptor通常是由序列化器DescriptorSerializer<T>提供的
     */
    override val descriptor: SerialDescriptor
}
