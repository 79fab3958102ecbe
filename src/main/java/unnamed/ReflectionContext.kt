/*
 * Declares a reflection source, a declaration event, an untyped list, and clear and refresh
 * operations.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a

interface ReflectionContext : AnnotatedOwner {
    val reflectionSource: a

    val derivedFromGeneric: DeclarationEvent

    val list: ArrayList<*>

    fun clear()

    fun refresh()
}
