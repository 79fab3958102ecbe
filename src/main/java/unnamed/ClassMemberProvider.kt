/*
 * Declares the lookups that can be made for a deserialized class descriptor: nested class names,
 * supertype names, constructors and functions by name, each returned as an untyped collection. The
 * nested EmptyMemberProvider answers every lookup with an empty list, so it can stand in wherever
 * a provider is required but adds no members.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

interface ClassMemberProvider {
    fun getNestedClassNames(classDescriptor: DeserializedClassDescriptor): Collection<*>

    fun getSupertypeNames(classDescriptor: DeserializedClassDescriptor): Collection<*>

    /**
     * Unlike the other lookups, this one accepts a null descriptor.
     */
    fun getConstructors(descriptor: DeserializedClassDescriptor?): Collection<*>

    fun getFunctions(
        name: Name,
        classDescriptor: DeserializedClassDescriptor
    ): Collection<*>

    /**
     * Provider that contributes nothing.
     */
    object EmptyMemberProvider : ClassMemberProvider {
        override fun getNestedClassNames(classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }

        override fun getSupertypeNames(classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }

        override fun getConstructors(descriptor: DeserializedClassDescriptor?): Collection<*> {
            return emptyList<Any>()
        }

        override fun getFunctions(
            name: Name,
            classDescriptor: DeserializedClassDescriptor
        ): Collection<*> {
            return emptyList<Any>()
        }
    }
}
