/*
 * Class descriptor whose subclasses must supply a MemberScope, either from a refiner alone or for
 * a given type with a refiner.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.p
import kotlin.reflect.jvm.internal.impl.types.checker.e

abstract class MemberScopeProvider : ClassDescriptor {
    abstract fun getMemberScopeForRefinedType(kotlinTypeRefiner: e): MemberScope

    abstract fun getMemberScopeForType(type: p, kotlinTypeRefiner: e): MemberScope
}
