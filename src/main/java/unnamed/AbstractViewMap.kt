/*
 * Map base class whose entries, keys and size come from three abstract hooks, called again on
 * every property read. values uses AbstractMap's view, which is built on the entry set.
 */
package unnamed

import java.util.AbstractMap

internal abstract class AbstractViewMap<K, V> : AbstractMap<K, V>(), Map<K, V>, kotlin.jvm.internal.markers.KMappedMarker {

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = createEntrySet()

    final override val keys: MutableSet<K>
        get() = createKeySet() as MutableSet<K>

    final override val size: Int
        get() = computeSize()

    final override val values: MutableCollection<V>
        get() = super.values

    abstract fun createEntrySet(): MutableSet<MutableMap.MutableEntry<K, V>>

    abstract fun createKeySet(): MutableSet<Any?>

    abstract fun computeSize(): Int
}
