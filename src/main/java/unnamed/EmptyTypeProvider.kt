/*
 * Implements DescriptorSerializer without overriding any of its members.
 */
package unnamed

internal class EmptyTypeProvider<T> : DescriptorSerializer<T> {
}
