/*
 * Adds visibility, inline, abstract and final flags to ClassifierFlags for a class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

interface ClassDescriptorFlags : ClassifierFlags {
    val visibility: Visibility

    val isInline: Boolean

    val isAbstract: Boolean

    val isFinal: Boolean
}
