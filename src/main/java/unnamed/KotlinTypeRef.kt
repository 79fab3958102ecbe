/*
 * Pairs a classifier descriptor with its type-argument projections and an optional outer reference
 * of the same type, forming a chain.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class KotlinTypeRef public constructor(
    public val classifierDescriptor: ClassifierDescriptorWithTypeParameters,
    public val arguments: List<TypeProjection>,
    public val outerType: KotlinTypeRef?
)
