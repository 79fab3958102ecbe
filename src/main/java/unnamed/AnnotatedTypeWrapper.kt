package unnamed

/**
 * Attaches annotations to a concrete type, exposed to Java as a plain field.
 */
class AnnotatedTypeWrapper(
  type: ConcreteType,
  annotations: AnnotationSet
) : Annotated(annotations), TypeHolder {
  @JvmField
  val type: TypeModel = type
}
