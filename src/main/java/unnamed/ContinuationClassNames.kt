package unnamed

object ContinuationClassNames {
  /**
   * Refers to the experimental package's Continuation, not kotlin.coroutines.Continuation.
   */
  @JvmField
  val CONTINUATION_CLASS_ID = RequestKey("kotlin.coroutines.experimental.Continuation")
}
