/*
 * resolveDescriptor unwraps contextual and inline descriptors. selectWriteMode relies on it to
 * check element kinds before choosing a write mode.
 */
package unnamed

import kotlinx.serialization.json.internal.WriteMode

internal fun resolveDescriptor(descriptor: SerialDescriptor, module: Nat224Helper): SerialDescriptor {
    // A ClassNameObject.Empty kind is looked up in the module by its class id. A found
    // serializer's descriptor is resolved again, and otherwise the descriptor is returned as is.
    if (descriptor.kind == ClassNameObject.Empty) {
        val cls = descriptor.getClassId()
        val resolvedSerializer = cls?.let { module.getContextual(it, emptyList()) }
        if (resolvedSerializer != null) {
            return resolveDescriptor(resolvedSerializer.descriptor, module)
        }
        return descriptor
    }
    // An inline descriptor is replaced by its element 0 and resolved again.
    if (descriptor.isInline) return resolveDescriptor(descriptor.getElementDescriptor(0), module)
    return descriptor
}

internal fun selectWriteMode(desc: SerialDescriptor, json: JsonFormat): WriteMode {
    return when (val kind = desc.kind) {
        is PolymorphicKind -> WriteMode.POLY_OBJ
        kotlinx.serialization.descriptors.b.b -> WriteMode.LIST
        kotlinx.serialization.descriptors.b.c -> {
            // Primitive or ClassNameObject.Unknown element kinds give MAP. Any other element kind
            // gives LIST only when allowStructuredMapKeys is on, and otherwise throws an invalid
            // key kind error.
            val elementDescriptor = resolveDescriptor(desc.getElementDescriptor(0), json.getSerializersModule())
            when (elementDescriptor.kind) {
                is PrimitiveKind, ClassNameObject.Unknown -> WriteMode.MAP
                else -> {
                    if (json.getConfiguration().getAllowStructuredMapKeys()) WriteMode.LIST else throw CollectionUtils2.invalidKeyKind(
                        elementDescriptor
                    )
                }
            }
        }

        else -> WriteMode.OBJ
    }
}
