/*
 * Chains two type substitutions into one, with first applied before second.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

public class CombinedTypeChecker(
    private val first: TypeSubstitution,
    private val second: TypeSubstitution
) : TypeSubstitution() {
    override fun a(): Boolean {
        // Returns true if either substitution returns true, and the same holds for b.
        return first.a() || second.a()
    }

    override fun b(): Boolean {
        return first.b() || second.b()
    }

    override fun filterAnnotations(annotations: Annotations): Annotations {
        // Annotations are filtered by first, and that result is then filtered by second.
        return second.filterAnnotations(first.filterAnnotations(annotations))
    }

    override fun d(key: AbstractKotlinType): TypeProjection? {
        // first wins. second is asked only when first yields null.
        return first.d(key) ?: second.d(key)
    }

    override fun prepareTopLevelType(topLevelType: AbstractKotlinType, position: Variance): AbstractKotlinType {
        val prepared = first.prepareTopLevelType(topLevelType, position)
        // second works on the type that first has already prepared.
        return second.prepareTopLevelType(prepared, position)
    }

    companion object {
        public const val DEFAULT_FLAGS: Int = 0
    }
}
