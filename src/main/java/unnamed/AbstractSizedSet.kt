/*
 * Mutable set base built on AbstractSet; subclasses supply add and size.
 */
package unnamed

import java.util.AbstractSet

abstract class AbstractSizedSet<E> :  AbstractSet<E>(), MutableSet<E> {
    abstract override fun add(element: E): Boolean

    abstract override val size: Int

}
