/*
 * Open base class that adds nothing to the superclass it extends.
 */
package unnamed

open class SequenceBase : kotlin.sequences.a()
