/*
 * Pairs a ConcreteType with an AnnotationSet and exposes the type to Java callers as a plain
 * TypeModel field.
 */
package unnamed

class AnnotatedTypeWrapper(
  type: ConcreteType,
  override val annotations: AnnotationSet
) : Annotated, TypeHolder {
  @JvmField
  val type: TypeModel = type
}
