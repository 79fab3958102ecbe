/*
 * Represents a star projection: an out-variance projection whose type is taken from the built-ins
 * once, at construction. Refinement returns the same instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class StarProjectionType(kotlinBuiltIns: KotlinBuiltIns) : TypeProjectionBase() {
        val anyType: AbstractKotlinType2 = kotlinBuiltIns.p()

        override fun getType(): KotlinTypeBase = anyType
        override fun getProjectionKind(): Variance = Variance.OUT_VARIANCE
        override fun isStarProjection() = true
        override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = this
    }
