/*
 * Wraps a class descriptor as a receiver whose type is the class's default type. Equality, hashing
 * and getDescriptor all go through the wrapped descriptor, so two wrappers of one descriptor
 * compare equal and hash alike.
 */
package unnamed

class ClassTypeWrapper(classDescriptor: BaseClassDescriptor) : TypeReceiver, ClassDescriptorHolder {
    val classDescriptor: ClassDescriptor = classDescriptor
    val classDescriptorAlias: ClassDescriptor = classDescriptor
    /**
     * A non-wrapper argument casts to null, and the non-null descriptor is not equal to null, so
     * the result is false.
     */
    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassTypeWrapper)?.classDescriptor
    override fun getType(): AbstractKotlinType = classDescriptor.defaultType
    override fun hashCode(): Int = classDescriptor.hashCode()
    override fun getDescriptor(): ClassDescriptor = classDescriptor
    override fun toString(): String = "Class{" + classDescriptor.defaultType + "}"
}
