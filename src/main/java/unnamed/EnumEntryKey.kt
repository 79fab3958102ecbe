/*
 * Wraps an enum constant and reports its entry name and a ClassId for the enum class that declares
 * it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a
import kotlin.reflect.jvm.internal.impl.name.ClassId

class EnumEntryKey(
    name: MemberName,
    val enumEntry: Enum<*>
) : JavaType(name), EnumEntryValue {

    override val containingClassDescriptor: ClassId?
        get() {
            var klass: Class<*> = enumEntry.javaClass
            // A constant with its own body is an anonymous subclass whose isEnum is false, so its
            // enclosing enum class is used instead.
            if (!klass.isEnum) {
                klass = klass.enclosingClass
            }
            return a(klass)
        }

    override val enumEntryName: MemberName?
        get() = MemberName.of(enumEntry.name)
}
