/*
 * Pair of callbacks that receive a ChangeDescriptor when something is added or removed.
 */
package unnamed

interface ChangeListener<DescriptorType> {
    fun onAdded(descriptor: ChangeDescriptor)

    fun onRemoved(descriptor: ChangeDescriptor)
}
