/*
 * Marker annotation for classes and type uses, kept at runtime for reflection.
 */
package unnamed

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeUseMarker
