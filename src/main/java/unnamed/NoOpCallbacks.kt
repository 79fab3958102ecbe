/*
 * A single shared CharBufferHolder instance that adds no behaviour of its own.
 */
package unnamed

object NoOpCallbacks : CharBufferHolder()
