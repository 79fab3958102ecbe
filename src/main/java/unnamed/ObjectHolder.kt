/*
 * Wraps a single nullable value of any type in an object.
 */
package unnamed

class ObjectHolder(val value: Any?)
