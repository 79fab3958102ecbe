/*
 * Extends a read-only property with a setter that can be called as a function.
 */
package unnamed

interface MutableProperty<V> : Property<V>, ReadOnlyProperty<V> {
    fun getSetter(): Setter<V>

    interface Setter<V> : ReadOnlyProperty.Getter<V>, (V) -> Unit
}
