/*
 * Markers and tuning values for a semaphore. Spin cycles and segment size are read from system
 * properties, defaulting to 100 and 16.
 */
package unnamed

object SemaphoreConstants {
  @JvmField
  val MAX_SPIN_CYCLES = DeviceIdentity.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)
  @JvmField
  val PERMIT = Tag("PERMIT")
  @JvmField
  val TAKEN = Tag("TAKEN")
  @JvmField
  val BROKEN = Tag("BROKEN")
  @JvmField
  val CANCELLED = Tag("CANCELLED")
  @JvmField
  val SEGMENT_SIZE = DeviceIdentity.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)
}
