/*
 * Base for elements backed by a reflect Type. Equality, hashing and toString all go through
 * reflectType.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.impl.name.FqName

abstract class JavaAnnotatedElement : ChildJobHandle {
    final override fun equals(other: Any?) = other is JavaAnnotatedElement && reflectType == other.reflectType

    final override fun hashCode() = reflectType.hashCode()

    override fun findAnnotation(fqName: FqName): ReflectionContext? {
        // Returns the first annotation whose id has a matching fqName. It returns null when none
        // match.
        return annotations.find { it.getAnnotationId()?.getFqName() == fqName }
    }

    final override fun toString() = javaClass.name + ": " + reflectType

    abstract val reflectType: Type
}
