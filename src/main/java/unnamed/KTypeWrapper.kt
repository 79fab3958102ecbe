/*
 * Wraps a KType and forwards classifier, arguments and nullability to origin, while replacing
 * equality and adding a labeled toString.
 */
package unnamed

class KTypeWrapper(@JvmField val origin: KType) : KType {
  override val classifier: Classifier?
    get() = origin.classifier

  override val arguments: List<TypeArgument>
    get() = origin.arguments

  override val isMarkedNullable: Boolean
    get() = origin.isMarkedNullable

  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    // If other is also a wrapper, it is unwrapped first so the two origins are compared directly.
    if (origin != ((other as? KTypeWrapper)?.origin ?: other)) return false
    val classifier = classifier
    // Even with equal origins, the result is true only when both classifiers are ServiceProvider
    // with the same Java class.
    return if (classifier is ServiceProvider) {
      val otherClassifier = (other as? KType)?.classifier
      (otherClassifier is ServiceProvider) && (ConfigHolder.javaClassOf(classifier) == ConfigHolder.javaClassOf(otherClassifier))
    } else false
  }

  override fun hashCode(): Int = origin.hashCode()

  override fun toString(): String {
    return "KTypeWrapper: $origin"
  }

}
