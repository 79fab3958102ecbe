/*
 * Implements ValueEmitter for Any with an empty body, declaring nothing of its own.
 */
package unnamed

class NullObjectCallback : ValueEmitter<Any> {



}
