/*
 * Holds shared annotation sets, each wrapping one enhanced nullability or mutability annotation
 * name.
 */
package unnamed

object JavaTypeQualifiers {
    val NULLABLE_ANNOTATION = SingleFqNameAnnotations(JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
    val MUTABLE_ANNOTATION = SingleFqNameAnnotations(JvmAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION)
}
