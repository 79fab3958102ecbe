/*
 * Holds the qualified name of the experimental coroutines Continuation interface.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

object ContinuationClassNames {
  @JvmField
  val CONTINUATION_CLASS_ID = FqName("kotlin.coroutines.experimental.Continuation")
}
