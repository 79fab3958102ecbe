/*
 * Wraps a class descriptor as a type with no parent over the given receiver type, delegating to a
 * member name.
 */
package unnamed

class ClassDescriptorContext(
    val classDescriptor: ClassDescriptor,
    receiverType: AbstractKotlinType,
    override val delegate: MemberName
) : AbstractType(receiverType, parent = null), DelegateProvider<MemberName> {
    override fun toString(): String = "$type: Ctx { $classDescriptor }"
}
