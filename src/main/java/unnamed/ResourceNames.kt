/*
 * Annotation holding resource names, kept at runtime for reflection.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class ResourceNames(val names: Array<String>)
