/*
 * Converts protobuf metadata enums for visibility and member kind into the matching descriptor
 * values. Listed constants map one to one, and null or unlisted input gets a fixed fallback.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

object ProtoMappers {
    /**
     * Null or any unlisted value yields PRIVATE; for example, a null visibility gives
     * DescriptorVisibilities.PRIVATE.
     */
    fun toDescriptorVisibility(visibility: ProtoBuf.Visibility?): DescriptorVisibility =
        when (visibility) {
            ProtoBuf.Visibility.INTERNAL -> DescriptorVisibilities.INTERNAL
            ProtoBuf.Visibility.PRIVATE -> DescriptorVisibilities.PRIVATE
            ProtoBuf.Visibility.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
            ProtoBuf.Visibility.PROTECTED -> DescriptorVisibilities.PROTECTED
            ProtoBuf.Visibility.PUBLIC -> DescriptorVisibilities.PUBLIC
            ProtoBuf.Visibility.LOCAL -> DescriptorVisibilities.LOCAL
            else -> DescriptorVisibilities.PRIVATE
        }

    /**
     * Null or an unlisted kind falls back to DECLARATION, so a missing kind is treated as an
     * ordinary declared member.
     */
    fun toCallableKind(kind: ProtoBuf.MemberKind?): CallableMemberDescriptor.Kind = when (kind) {
        ProtoBuf.MemberKind.DECLARATION -> CallableMemberDescriptor.Kind.DECLARATION
        ProtoBuf.MemberKind.FAKE_OVERRIDE -> CallableMemberDescriptor.Kind.FAKE_OVERRIDE
        ProtoBuf.MemberKind.DELEGATION -> CallableMemberDescriptor.Kind.DELEGATION
        ProtoBuf.MemberKind.SYNTHESIZED -> CallableMemberDescriptor.Kind.SYNTHESIZED
        else -> CallableMemberDescriptor.Kind.DECLARATION
    }
}
