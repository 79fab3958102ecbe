/*
 * Holds a deque of char arrays and a count that only subclasses may change.
 */
package unnamed

open class CharBufferHolder {
  var count = 0
    protected set

  val buffer: ArrayDeque<CharArray> = ArrayDeque()
}
