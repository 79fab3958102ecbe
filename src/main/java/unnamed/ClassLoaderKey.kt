package unnamed

import java.lang.ref.WeakReference

/**
 * A key for a ClassLoader which compares by identity (`===`) rather than `.equals`.
 *
 * A [java.lang.ref.WeakReference] holds the ClassLoader to avoid leaks.
 */
class ClassLoaderKey(classLoader: ClassLoader) {
  @JvmField
  val classLoaderRef = WeakReference(classLoader)

  /**
   * Captured once, so hashCode stays stable even after the loader is collected.
   */
  @JvmField
  val identityHash = System.identityHashCode(classLoader)

  override fun equals(other: Any?): Boolean {
    // Once both referents are cleared, any two keys compare equal, since null === null.
    return (other is ClassLoaderKey &&
      classLoaderRef.get() === other.classLoaderRef.get())
  }

  override fun hashCode() = identityHash

  override fun toString(): String {
    val classLoader = classLoaderRef.get()
    return classLoader?.toString() ?: "<null>"
  }
}
