/*
 * Empty generic class that holds only its unconstrained type parameter.
 */
package unnamed

class TypeHolder<Base : Any?>
