package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

interface ClassDescriptorSource {
    fun findClass(classId: TypeDescriptor): ClassDescriptor?
    fun findClassesInPackage(packageFqName: FqName): Collection<ClassDescriptor>
    /**
     * Checks by package and simple name.
     */
    fun hasClass(packageFqName: FqName, className: NameValue): Boolean
}
