/*
 * Receives lazy Java class descriptors, one at a time; the nested object implements the callback
 * by ignoring every descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor

interface ClassDescriptorListener {
    fun onClassDescriptor(javaClassDescriptor: LazyJavaClassDescriptor)

    object NoOpClassDescriptorListener : ClassDescriptorListener {
        override fun onClassDescriptor(javaClassDescriptor: LazyJavaClassDescriptor) {
            /* do nothing */
        }
    }
}
