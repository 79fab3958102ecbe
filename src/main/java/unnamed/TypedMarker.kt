/*
 * Generic class implementing ValueEmitter. T is not used in its body.
 */
package unnamed

class TypedMarker<T> : ValueEmitter
