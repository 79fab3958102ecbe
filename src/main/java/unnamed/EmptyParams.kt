/*
 * Holds no state; the int argument is accepted but not stored, and defaults to 0.
 */
package unnamed

class EmptyParams(i: Int) {
    constructor() : this(0)
}
