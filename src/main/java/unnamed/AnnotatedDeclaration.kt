/*
 * Interface extending AnnotatedOwner with a release call, listing annotations and lookup by
 * FqName.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

interface AnnotatedDeclaration :
    AnnotatedOwner {
    fun release()
    fun getAnnotations(): Collection<ReflectionContext?>
    fun findAnnotation(fqName: FqName): ReflectionContext?
}
