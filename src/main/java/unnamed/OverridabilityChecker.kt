/*
 * Decides whether one callable may override another by checking whether each is an external
 * member. It applies only when both are named descriptors with equal names; otherwise the result
 * is UNKNOWN.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition

class OverridabilityChecker : ExternalOverridabilityCondition {

    override fun getContract() = ExternalOverridabilityCondition.Contract.BOTH

    override fun isOverridable(superDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor,
                               subDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor,
                               subClassDescriptor: ClassDescriptor?) =
            if (subDescriptor is NamedDescriptor && superDescriptor is NamedDescriptor
                    && subDescriptor.getName() == superDescriptor.getName()
            ) {
                // If both are external, the result is OVERRIDABLE. If neither is, it is UNKNOWN.
                // If exactly one is external, it is INCOMPATIBLE, so an external and a
                // non-external member with the same name never override each other.
                when {
                    CloseUtil.isExternalMember(subDescriptor) && CloseUtil.isExternalMember(superDescriptor) -> ExternalOverridabilityCondition.Result.OVERRIDABLE
                    !CloseUtil.isExternalMember(subDescriptor) && !CloseUtil.isExternalMember(superDescriptor) -> ExternalOverridabilityCondition.Result.UNKNOWN
                    else -> ExternalOverridabilityCondition.Result.INCOMPATIBLE
                }
            } else {
                ExternalOverridabilityCondition.Result.UNKNOWN
            }
}
