/*
 * Maps each listed type constructor to the star projection that q.n builds from its
 * TypeParameterDescriptor; any key not in the list yields null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class TypeParameterSubstitution(typeParameters: ArrayList<TypeConstructor>) :
    kotlin.reflect.jvm.internal.impl.types.n() {
    val typeParameters: List<TypeConstructor> = typeParameters

    override fun g(key: TypeConstructor): InternalBitTools? {
        if (!typeParameters.contains(key)) return null
        val starProjection: StarProjectionImpl =
            kotlin.reflect.jvm.internal.impl.types.q.n(key.getNode() as TypeParameterDescriptor)
        return starProjection
    }
}
