/*
 * Combines ReflectElement, ClassDescriptorFlags and NamedEntity, and adds the getJavaClass
 * accessor.
 */
package unnamed

public interface ReflectClassSource :
    ReflectElement,
    ClassDescriptorFlags,
    NamedEntity {

    public fun getJavaClass(): kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a
}
