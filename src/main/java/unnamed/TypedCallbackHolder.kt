/*
 * Declares a generic class over T that implements ValueEmitter, with no members of its own.
 */
package unnamed

class TypedCallbackHolder<T> : ValueEmitter
