/*
 * Extends a Kotlin reflection TypeConstructor with an accessor for a type parameter descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

interface ContentProvider: TypeConstructor {

	fun getSource(): TypeParameterDescriptor
}
