package unnamed

/**
 * A value bound to an owner (ValueBindingBase, ValueAccessor): holds the bound value.
 */
abstract class ValueBinding<T>(@JvmField var value: T)
