package unnamed

/** kotlin-reflect's TypeParameterDescriptor under the name the copies use. */
typealias ChannelSource = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
