/*
 * Abstract NumberWrapper subtype that passes the given Number straight to its parent.
 */
package unnamed

abstract class NumberValue<T> constructor(number: Number) : NumberWrapper<T>(number)
