/*
 * Describes a property as a callable, with lateinit and const flags and an optional getter
 * accessor.
 */
package unnamed

import kotlin.reflect.KProperty.Accessor
import kotlin.reflect.KCallable

interface PropertyDescriptor<out V : Any?> : KCallable<V> {
    val isLateinit: Boolean
    val isConst: Boolean
    val getter: Getter<V>?

    interface Getter<out V : Any?> : Accessor<V>
}
