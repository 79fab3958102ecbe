/*
 * Holds exactly one annotation name. findAnnotation returns the shared default annotation only for
 * that name. Iteration yields nothing, so only lookup by name exposes it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

internal class SingleFqNameAnnotations(private val fqName: FqName) : Annotations {
    override fun findAnnotation(fqName: FqName): TypedElement? =
        if (fqName == this.fqName) DefaultAnnotation.instance else null

    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<TypedElement> = emptyList<TypedElement>().iterator()
}
