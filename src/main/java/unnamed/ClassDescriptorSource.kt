/*
 * Lookup contract for class descriptors: find one class by its ClassId, list every class in a
 * package, or ask whether a named class exists in a package.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.ClassId

interface ClassDescriptorSource {
    fun findClass(classId: ClassId): ClassDescriptor?
    fun findClassesInPackage(packageFqName: FqName): Collection<ClassDescriptor>
    fun hasClass(packageFqName: FqName, className: Name): Boolean
}
