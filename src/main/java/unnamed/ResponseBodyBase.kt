/*
 * An abstract, empty subclass of AbstractBase that adds no members of its own.
 */
package unnamed

abstract class ResponseBodyBase : AbstractBase()
