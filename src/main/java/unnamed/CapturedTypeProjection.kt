/*
 * Holds a type parameter together with its in and out projection types.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class CapturedTypeProjection(val typeParameter: TypeParameterDescriptor, val inProjection: AbstractKotlinType, val outProjection: AbstractKotlinType)
