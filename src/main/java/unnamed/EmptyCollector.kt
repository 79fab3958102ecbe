/*
 * Declares EmptyCollector as a ValueStream of nullable values, with no body.
 */
package unnamed

class EmptyCollector : ValueStream<Any?>
