/*
 * Declares an abstract base type that implements AnnotatedOwner and adds no members of its own.
 */
package unnamed

abstract class AbstractBase : AnnotatedOwner
