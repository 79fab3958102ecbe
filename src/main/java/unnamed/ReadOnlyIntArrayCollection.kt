/*
 * Read-only Collection view of an IntArray that wraps each element as a UIntValue when iterated.
 * Lookups compare the raw ints, and the iterator walks the array by index without copying it.
 */
package unnamed

class ReadOnlyIntArrayCollection(val storage: IntArray) : Collection<UIntValue> {

    override val size: Int
        get() = storage.size

    override fun contains(element: UIntValue): Boolean {
        return storage.contains(element.value)
    }

    override fun containsAll(elements: Collection<UIntValue>): Boolean {
        // Any element that is not a UIntValue counts as absent and makes the result false; an
        // empty argument gives true.
        return (elements as Collection<*>).all { it is UIntValue && storage.contains(it.value) }
    }

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    override fun iterator(): Iterator<UIntValue> {
        return ReadOnlyIntArrayCollection.IntArrayIterator(storage)
    }

    override fun toString(): String {
        return "UIntArray(storage=${java.util.Arrays.toString(storage)})"
    }

    override fun equals(other: Any?): Boolean {
        if (other is ReadOnlyIntArrayCollection) {
            // Equality compares array references, not contents, while hashCode uses the contents.
            return storage == other.storage
        }
        return false
    }

    override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    class IntArrayIterator(val array: IntArray) : Iterator<UIntValue> {
        var index = 0

        override fun hasNext(): Boolean = index < array.size

        override fun next(): UIntValue {
            // Past the end, it throws NoSuchElementException with the index as the message.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return UIntValue(array[index++])
        }
    }
}
