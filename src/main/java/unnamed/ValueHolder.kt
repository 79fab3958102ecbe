/*
 * Extends a base element with a single nullable value of any type.
 */
package unnamed

interface ValueHolder : BaseElement {
    val value: Any?
}
