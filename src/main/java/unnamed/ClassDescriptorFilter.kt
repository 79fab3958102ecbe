/*
 * Decides for each member of a deserialized class whether to include it. One stock filter accepts
 * every member, and the other rejects any member carrying the FilterAnnotations.excluded
 * annotation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

interface ClassDescriptorFilter {
    fun shouldInclude(classDescriptor: DeserializedClassDescriptor, member: AnnotatedMember): Boolean

    object AcceptAllFilter : ClassDescriptorFilter {
        override fun shouldInclude(classDescriptor: DeserializedClassDescriptor, member: AnnotatedMember) = true
    }

    object NonAnnotatedFilter : ClassDescriptorFilter {
        /**
         * Annotations other than the excluded one do not affect the result.
         */
        override fun shouldInclude(classDescriptor: DeserializedClassDescriptor, member: AnnotatedMember) = !member.getAnnotations().hasAnnotation(
            FilterAnnotations.excluded)
    }
}
