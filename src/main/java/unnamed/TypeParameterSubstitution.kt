package unnamed

import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl

class TypeParameterSubstitution(typeParameters: ArrayList<Sortable>) :
    kotlin.reflect.jvm.internal.impl.types.n() {
    val typeParameters: List<Sortable> = typeParameters

    override fun g(key: Sortable): InternalBitTools? {
        // Only the listed type parameters are substituted; any other key yields null.
        if (!typeParameters.contains(key)) return null
        // A listed parameter is replaced by a star projection.
        val starProjection: StarProjectionImpl =
            kotlin.reflect.jvm.internal.impl.types.q.n(key.getNode() as TypeParameterDescriptor)
        return starProjection
    }
}
