/*
 * Serial descriptor for ArrayList. It reuses ListLikeDescriptor's element handling and overrides
 * only the reported serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * 描述ArrayList类型的SerialDescriptor的实现。
 * 该类继承自ListLikeDescriptor，并提供了ArrayList特有的序列化描述。
 *
 * @property serialName ArrayList类型的序列化名称，固定为"kotlin.collections.ArrayList"。
 */
internal class ArrayListDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
