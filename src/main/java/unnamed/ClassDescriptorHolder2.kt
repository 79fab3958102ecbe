/*
 * Extends c and exposes an optional underlyingDescriptor, which may be null.
 */
package unnamed

interface ClassDescriptorHolder2 : kotlin.reflect.jvm.internal.impl.descriptors.c {
    val underlyingDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.b?
}
