/*
 * Base for reading and writing a value through a given ValueBinding. It holds an optional binding.
 */
package unnamed

abstract class ValueAccessor {
    var binding: ValueBinding<*>? = null

    abstract fun getValue(binding: ValueBinding<*>): Any?
    abstract fun setValue(binding: ValueBinding<*>, value: Any?)
}
