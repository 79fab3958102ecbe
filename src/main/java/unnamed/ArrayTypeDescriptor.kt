/*
 * Describes an array of primitives, named by appending "Array" to the element's name.
 */
package unnamed

class ArrayTypeDescriptor(
    primitive: SerialDescriptor
) : TypeDescriptorBase(primitive) {
    override val name: String = primitive.name + "Array"
}
