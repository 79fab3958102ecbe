package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters

/**
 * outerType is null for a type with no enclosing type.
 */
class KotlinTypeRef public constructor(
    public val classifierDescriptor: ClassifierDescriptorWithTypeParameters,
    public val arguments: List<TaskHandle>,
    public val outerType: KotlinTypeRef?
)
